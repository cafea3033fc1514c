package com.calrenor.photo.api.service;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.base.api.bean.ClientProfile;
import com.calrenor.base.page.Page;
import com.calrenor.photo.api.bean.UphotoAlbum;

import java.util.List;

/**
 * 照片专辑Service接口
 */
public interface UphotoAlbumService {
	/**
	 * 创建对象
	 * 
	 * @param uphotoAlbum
	 * @return
	 */
	public int create(ClientProfile clientProfile,UphotoAlbum uphotoAlbum);
	
	/**
	 * 更新对象
	 * 
	 * @param uphotoAlbum
	 * @return
	 */
	public int update(ClientProfile clientProfile,UphotoAlbum uphotoAlbum);

	/**
	 * 删除对象
	 * 
	 * @param id
	 * @return
	 */
	public int delete(ClientProfile clientProfile,Long id);

	/**
	 * 批量删除对象
	 * 
	 * @param ids
	 * @return
	 */
	public int batchDelete(ClientProfile clientProfile,Long[] ids);

	/**
	 * 查询单个对象
	 * 
	 * @param id
	 * @return
	 */
	public UphotoAlbum find(ClientProfile clientProfile,Long id);

	/**
	 * 查询列表
	 * 
	 * @param condition
	 * @return
	 */
	public List<UphotoAlbum> list(ClientProfile clientProfile,UphotoAlbum condition);

	/**
	 * 查询列表
	 * 
	 * @param condition
	 * @return
	 */
	public List<UphotoAlbum> list(ClientProfile clientProfile,UphotoAlbum condition, PageBounds pageBounds);

	/**
	 * 查询分页列表
	 * 
	 * @param condition
	 * @param curPage
	 * @param pageSize
	 * @return
	 */
	public Page<UphotoAlbum> findPage(ClientProfile clientProfile,UphotoAlbum condition, int curPage, int pageSize);

	/**
	 * Lists one user's albums a page at a time. Unlike findPage, it takes no condition object, so
	 * userId is the only filter this signature can carry.
	 */
	public Page<UphotoAlbum> findByUserId(ClientProfile clientProfile, String userId,int pageNo, int pageSize);
}

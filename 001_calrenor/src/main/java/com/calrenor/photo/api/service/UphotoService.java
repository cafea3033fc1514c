package com.calrenor.photo.api.service;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.base.api.bean.ClientProfile;
import com.calrenor.base.page.Page;
import com.calrenor.photo.api.bean.Uphoto;

import java.util.List;

/**
 * 照片Service接口
 */
public interface UphotoService {
	/**
	 * 创建对象
	 * 
	 * @param uphoto
	 * @return
	 */
	public int create(ClientProfile clientProfile,Uphoto uphoto);
	
	/**
	 * 更新对象
	 * 
	 * @param uphoto
	 * @return
	 */
	public int update(ClientProfile clientProfile,Uphoto uphoto);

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
	public Uphoto find(ClientProfile clientProfile,String id);

	/**
	 * 查询列表
	 * 
	 * @param condition
	 * @return
	 */
	public List<Uphoto> list(ClientProfile clientProfile,Uphoto condition);

	/**
	 * 查询列表
	 * 
	 * @param condition
	 * @return
	 */
	public List<Uphoto> list(ClientProfile clientProfile,Uphoto condition, PageBounds pageBounds);

	/**
	 * 查询分页列表
	 * 
	 * @param condition
	 * @param curPage
	 * @param pageSize
	 * @return
	 */
	public Page<Uphoto> findPage(ClientProfile clientProfile,Uphoto condition, int curPage, int pageSize);

	/**
	 * 分页获取相册中的相片
	 *
	 * @param clientProfile
	 * @param albumId
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public Page<Uphoto> getPhotoListByAlbumId(ClientProfile clientProfile,String albumId,int pageNo,int pageSize);

	/**
	 * 获取最近上传相片记录
	 * 
	 * @param clientProfile
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public Page<Uphoto> getPhotoList(ClientProfile clientProfile,String userId,int pageNo,int pageSize);

	/**
	 * This overload of getPhotoListByAlbumId has no pageNo or pageSize, so the whole album comes
	 * back in one List. Use the paged overload when an album may be large.
	 */
	public List<Uphoto> getPhotoListByAlbumId(ClientProfile clientProfile, String albumId);

	/**
	 * 获取公开的自己的相片
	 *
	 * @param clientProfile
	 * @param photoId
	 * @return
	 */
	public Uphoto getOpenPhotoById(ClientProfile clientProfile,String photoId);

	/**
	 * Takes a single count instead of pageNo and pageSize, yet still returns a Page. Callers read
	 * the photos from that Page, not from a plain List.
	 */
	public Page<Uphoto> getTopPhoto(ClientProfile clientProfile,int topCount);
}

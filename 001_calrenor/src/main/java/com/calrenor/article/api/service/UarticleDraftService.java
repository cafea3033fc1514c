package com.calrenor.article.api.service;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.article.api.bean.UarticleDraft;
import com.calrenor.base.api.bean.ClientProfile;
import com.calrenor.base.page.Page;

import java.util.List;

/**
 * 文章草稿Service层方法接口 <br>
 */

public interface UarticleDraftService {

	/**
	 * 新增
	 * @param clientProfile 客户端环境变量
	 * @param t 实体
	 * @return
	 */
	int create(ClientProfile clientProfile,UarticleDraft t);

	/**
	 * 更新
	 * @param clientProfile 客户端环境变量
	 * @param t 实体
	 * @return
	 */
	int update(ClientProfile clientProfile,UarticleDraft t);

	/**
	 * 单条删除
	 * @param clientProfile 客户端环境变量
	 * @param id 表的主键
	 * @return
	 */
	int delete(ClientProfile clientProfile,Long id);

	/**
	 * 批量删除
	 * @param clientProfile 客户端环境变量
	 * @param ids 用于批量删除的主键序列
	 * @return
	 */
	int batchDelete(ClientProfile clientProfile,Long[] ids);

	/**
	 * 根据id查找实体方法
	 * @param clientProfile 客户端环境变量
	 * @param id id
	 * @return UarticleDraft 实体
	 */
	UarticleDraft find(ClientProfile clientProfile,Long id);

	/**
	 * 查询实体列表
	 * @param clientProfile 客户端环境变量
	 * @param t 参数体
	 * @return List<uarticleDraft> uarticle Draft的实体列表
	 */
	List<UarticleDraft> list(ClientProfile clientProfile,UarticleDraft t);

    /**
     * 查询实体列表
     * @param clientProfile 客户端环境变量
     * @param t 参数体
     * @param pageBounds 分页参数
     * @return List<uarticleDraft> uarticle Draft的实体列表
     */
    List<UarticleDraft> list(ClientProfile clientProfile, UarticleDraft t, PageBounds pageBounds);
	/**
	 * 分页查询方法，返回dtgrid适用List及Page对象
	 * @param clientProfile 客户端环境变量
	 * @param t   实体
	 * @param pageNo    页码
	 * @param pageSize 页尺寸，即每页记录数
	 * @return
	 */
	Page<UarticleDraft> findPage(ClientProfile clientProfile,UarticleDraft t,int pageNo,int pageSize);

}

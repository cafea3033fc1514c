package com.calrenor.article.api.service;

import com.calrenor.article.api.bean.UarticleCategory;
import com.calrenor.base.api.bean.ClientProfile;
import com.calrenor.base.page.Page;

import java.util.List;

/**
 * 文章分类Service层方法接口 <br>
 */

public interface UarticleCategoryService {

	/**
	 * 新增
	 * @param clientProfile 客户端环境变量
	 * @param t 实体
	 * @return
	 */
	int create(ClientProfile clientProfile,UarticleCategory t);

	/**
	 * 更新
	 * @param clientProfile 客户端环境变量
	 * @param t 实体
	 * @return
	 */
	int update(ClientProfile clientProfile,UarticleCategory t);

	/**
	 * 单条删除
	 * @param clientProfile 客户端环境变量
	 * @param id 表的主键
	 * @return
	 */
	int delete(ClientProfile clientProfile,String id);

	/**
	 * 批量删除
	 * @param clientProfile 客户端环境变量
	 * @param ids 用于批量删除的主键序列
	 * @return
	 */
	int batchDelete(ClientProfile clientProfile,String[] ids);

	/**
	 * 根据id查找实体方法
	 * @param clientProfile 客户端环境变量
	 * @param id id
	 * @return UarticleCategory 实体
	 */
	UarticleCategory find(ClientProfile clientProfile,String id);

	/**
	 * 查询实体列表
	 * @param clientProfile 客户端环境变量
	 * @param t 参数体
	 * @return List<uarticleCategory> uarticle Category的实体列表
	 */
	List<UarticleCategory> list(ClientProfile clientProfile,UarticleCategory t);
	/**
	 * 分页查询方法，返回dtgrid适用List及Page对象
	 * @param clientProfile 客户端环境变量
	 * @param t   实体
	 * @param pageNo    页码
	 * @param pageSize 页尺寸，即每页记录数
	 * @return
	 */
	Page<UarticleCategory> findPage(ClientProfile clientProfile,UarticleCategory t,int pageNo,int pageSize);

	/**
	 * 根据父分类ID获取子分类
	 * @param clientProfile
	 * @param id   父分类id
	 * @param userid   用户id
	 * @param articlesum 生成lsit是参数放在什么位置  用于给文章使用
	 * @return List<UarticleCategory>
	 */
	List<UarticleCategory> getChildList(ClientProfile clientProfile,String id,String userid,int articlesum);

}

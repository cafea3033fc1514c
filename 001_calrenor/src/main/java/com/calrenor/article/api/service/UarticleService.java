package com.calrenor.article.api.service;

import com.calrenor.article.api.bean.Uarticle;
import com.calrenor.base.api.bean.ClientProfile;
import com.calrenor.base.page.Page;

import java.util.List;

/**
 * 文章Service层方法接口 <br>
 */

public interface UarticleService {

    /**
     * 新增
     *
     * @param clientProfile 客户端环境变量
     * @param t             实体
     * @return
     */
    int create(ClientProfile clientProfile, Uarticle t);

    /**
     * 更新
     *
     * @param clientProfile 客户端环境变量
     * @param t             实体
     * @return
     */
    int update(ClientProfile clientProfile, Uarticle t);

    /**
     * 单条删除
     *
     * @param clientProfile 客户端环境变量
     * @param id            表的主键
     * @return
     */
    int delete(ClientProfile clientProfile, Long id);

    /**
     * 批量删除
     *
     * @param clientProfile 客户端环境变量
     * @param ids           用于批量删除的主键序列
     * @return
     */
    int batchDelete(ClientProfile clientProfile, Long[] ids);

    /**
     * 根据id查找实体方法
     *
     * @param clientProfile 客户端环境变量
     * @param id            id
     * @return Uarticle 实体
     */
    Uarticle find(ClientProfile clientProfile, String id);

    /**
     * 查询实体列表
     *
     * @param clientProfile 客户端环境变量
     * @param t             参数体
     * @return List<uarticle> uarticle的实体列表
     */
    List<Uarticle> list(ClientProfile clientProfile, Uarticle t);

    /**
     * 分页查询方法，返回dtgrid适用List及Page对象
     *
     * @param clientProfile 客户端环境变量
     * @param t             实体
     * @param pageNo        页码
     * @param pageSize      页尺寸，即每页记录数
     * @return
     */
    Page<Uarticle> findPage(ClientProfile clientProfile, Uarticle t, int pageNo, int pageSize);


    /**
     * 根据公开id查询公开文章
     *
     * @param clientProfile 客户端环境变量
     * @param openid        公开id
     * @return Uarticle 公开的文章
     */
    Uarticle getOpenArticleById(ClientProfile clientProfile, String openid);

    /**
     * 根据用户id查询
     *
     * @param clientProfile 客户端环境变量
     * @param userid        openid
     * @return Uarticle 公开的文章
     */
    Uarticle getUserOpenArticle(ClientProfile clientProfile, String userid);

    /**
     * 根据用户id和页面标识id获取文章列表（主页面下某页所有的文章）
     *
     * @param clientProfile 客户端环境变量
     * @param userid        userid用户id
     * @param pageNo        页码
     * @param pageSize      页尺寸，即每页记录数
     * @return Uarticle 公开的文章
     */
    Page<Uarticle> getTopArticleById(ClientProfile clientProfile, String userid, int pageNo, int pageSize);

    /**
     * 获取推荐榜单
     *
     * @param clientProfile 客户端环境变量
     * @param topsum        每次获取的条数
     * @return Page<Uarticle>
     */
    Page<Uarticle> getTopLibraryReader(ClientProfile clientProfile, int topsum);

    /**
     * 根据用户ID和关键字查询当前用户文章
     *
     * @param clientProfile 客户端环境变量
     * @param userid        用户id
     * @param keyword       关键字
     * @param pageNo        页码
     * @param pageSize      页尺寸，即每页记录数
     * @return Page<Uarticle>
     */
    Page<Uarticle> searchArticleByuserid(ClientProfile clientProfile, String userid, String keyword, int pageNo, int pageSize);

    /**
     * 根据用户ID查询回收站
     *
     * @param clientProfile 客户端环境变量
     * @param userid        用户id
     * @param pageNo        页码
     * @param pageSize      页尺寸，即每页记录数
     * @return Page<Uarticle>
     */
    Page<Uarticle> searchCycleByuserid(ClientProfile clientProfile, String userid, int pageNo, int pageSize);

    /**
     * 增加文章点击量
     *
     * @param id            文章id
     * @param clientProfile 客户端环境变量
     */
    void addVistNum(ClientProfile clientProfile, String id);

    /**
     * 增加文章评论量
     *
     * @param id            文章id
     * @param clientProfile 客户端环境变量
     */
    void addCommentNum(ClientProfile clientProfile, String id);

    /**
     * 移入回收站
     *
     * @param id
     * @param clientProfile
     */
    void recycledel(ClientProfile clientProfile, String id);

    /**
     * 文章还原
     *
     * @param id    主页面id
     * @param artid 文章id
     */
    void restore(ClientProfile clientProfile, String id, String artid);

    /**
     * 获取首页文章数量
     *
     * @param clientProfile 客户端环境变量
     * @param id 主页面id
     * @return
     */
    String getArticleNum(ClientProfile clientProfile, String id);

    /**
     * 获取公开文章总数量
     *
     * @param clientProfile 客户端环境变量
     * @param id 主页面id
     * @return
     */
    String getOpenArticleNum(ClientProfile clientProfile, String id);

    /**
     * 获取回收站总数量
     *
     * @param clientProfile 客户端环境变量
     * @param id 主页面id
     * @return
     */
    String getRecycleNum(ClientProfile clientProfile, String id);

    /**
     * 取消推荐
     *
     * @param clientProfile 客户端环境变量
     * @param id 文章id
     */
    void cannalRecommend(ClientProfile clientProfile, String id);

    /**
     * 判断此回复消息是否是属于当前所回复的文章下的评论
     *
     * @param clientProfile 客户端环境变量
     * @param replyid 回复id，可能专家回复、可能是审核回复、可能是用户回复
     * @param artid   文章id
     * @return boolean
     */
    boolean checnReplyArticle(ClientProfile clientProfile, String replyid, String artid);

    /**
     * 根据id将分类移动到目标分类
     *
     * @param clientProfile 客户端环境变量
     * @param fromid 源分类id
     * @param artid 目标分类
     */
    String articleMove(ClientProfile clientProfile, String fromid, String artid);

    /**
     * 判断在审核期内的文章是否是当前用户的
     *
     * @param clientProfile 客户端环境变量
     * @param replyid 回复消息id （除用户评论id，可能是专家回复、可能是审核回复）
     * @param artid   文章id
     * @return String 是否是属于当前用户的未发布的回复
     */
    String articleAuditing(ClientProfile clientProfile, String replyid, String artid);

}

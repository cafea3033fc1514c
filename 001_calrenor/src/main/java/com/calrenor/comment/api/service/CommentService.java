/*
 * Declares comment operations: saving, fetching one by id, listing a user's comments with or
 * without PageBounds paging, and reporting a comment. save and reportComment return an int whose
 * meaning the implementation defines.
 */
package com.calrenor.comment.api.service;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.base.api.bean.ClientProfile;
import com.calrenor.base.api.bean.UserProfile;
import com.calrenor.comment.api.bean.BaseComment;

import java.util.List;

public interface CommentService {

    public int save(ClientProfile clientProfile, BaseComment comment);

    public BaseComment getComment(ClientProfile clientProfile, String commentId);

    public List<BaseComment> getCommentList(ClientProfile clientProfile, UserProfile userProfile);

    public List<BaseComment> getCommentList(ClientProfile clientProfile, UserProfile userProfile, PageBounds pageBounds);

    public int reportComment(ClientProfile clientProfile, String commentId);
}

/*
 * Declares message lookups for a client, by message id or by Identity, with a paged listing
 * variant, and readSign, which takes a message id and an int type and returns an int.
 */
package com.calrenor.msg.api.service;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.base.api.bean.ClientProfile;
import com.calrenor.base.api.bean.Identity;
import com.calrenor.msg.api.bean.BaseMessage;

import java.util.List;

public interface MessageService {

    public BaseMessage getMessage(ClientProfile clientProfile, String messageId);

    public List<BaseMessage> getMessage(ClientProfile clientProfile, Identity identity);

    public List<BaseMessage> getMessages(ClientProfile clientProfile, Identity identity, PageBounds pageBounds);

    public int readSign(ClientProfile clientProifle, Identity identity, String messageId, int type);

}

/*
 * Serializable holder for a message's id, from, title, source, content, type and creation time,
 * the last a primitive long that defaults to 0.
 */
package com.calrenor.msg.api.bean;

import java.io.Serializable;

public class BaseMessage implements Serializable {

    private static final long serialVersionUID = -5920346757772430732L;


    private String id;

    private String from;

    private String title;

    private String source;

    private String content;

    private String type;

    private long createTime;
}

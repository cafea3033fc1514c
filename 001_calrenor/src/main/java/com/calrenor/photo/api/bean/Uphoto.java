/*
 * Serializable bean for a photo row whose columns are all Strings, with alias constants and a date
 * format pattern, though addDate itself is a plain String the class never parses. Transient
 * sortField and sort values ride along outside serialization, toString and equality. Identity is
 * by id alone: equals and hashCode both read only getId().
 */
package com.calrenor.photo.api.bean;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class Uphoto implements Serializable 
{
	private static final long serialVersionUID = 5454155825314635342L;
	
	//alias
	public static final String TABLE_ALIAS = "照片";
	/**
	 * Alias strings for the table and each column, held as public constants for callers; none of
	 * this class's own methods read them.
	 */
	public static final String ALIAS_ID = "ID";
	public static final String ALIAS_NAME = "图片名称";
	public static final String ALIAS_MEMBER_ID = "所属用户";
	public static final String ALIAS_PHOTO_ALBUM_ID = "所属相册";
	public static final String ALIAS_IMG_PATH = "图片位置";
	public static final String ALIAS_ENABLED = "是否显示";
	public static final String ALIAS_ADD_DATE = "添加时间";
	public static final String ALIAS_DESCRIPTION = "图片描述";
	public static final String ALIAS_ISSPPHOTO = "精彩照片";
	
	//date formats
    public static final String FORMAT_ADD_DATE = "yyyy-MM-dd HH:mm:ss";
    
    //columns START
    private String id;
    private String name;
    private String memberId;
    private String photoAlbumId;
    private String imgPath;
    private String enabled;
    private String addDate;
    private String description;
    private String isspphoto;
	/**
	 * transient keeps these two out of Java serialization, and toString, equals and hashCode skip
	 * them too, so two photos differing only in sort settings compare equal.
	 */
	private transient String sortField;
	private transient String sort;
	
	public String getSortField() {
		return sortField;
	}


	public void setSortField(String sortField) {
		this.sortField = sortField;
	}


	public String getSort() {
		return sort;
	}


	public void setSort(String sort) {
		this.sort = sort;
	}

	//columns END

	public Uphoto(){
	}

	public Uphoto(
		String id
	){
		this.id = id;
	}
	

	public void setId(String value) 
	{
	this.id = value;
	}
	
	public String getId() 
	{
	return this.id;
	}
	public String getName() 
	{
	return this.name;
	}
	
	public void setName(String value) 
	{
	this.name = value;
	}
	
	public String getMemberId() 
	{
	return this.memberId;
	}
	
	public void setMemberId(String value) 
	{
	this.memberId = value;
	}
	
	public String getPhotoAlbumId() {
		return photoAlbumId;
	}


	public void setPhotoAlbumId(String photoAlbumId) {
		this.photoAlbumId = photoAlbumId;
	}


	public String getImgPath() 
	{
	return this.imgPath;
	}
	
	public void setImgPath(String value) 
	{
	this.imgPath = value;
	}
	
	public String getEnabled() 
	{
	return this.enabled;
	}
	
	public void setEnabled(String value) 
	{
	this.enabled = value;
	}
	
	public String getAddDate() 
	{
	return this.addDate;
	}
	
	public void setAddDate(String value) 
	{
	this.addDate = value;
	}
	
	public String getDescription() 
	{
	return this.description;
	}
	
	public void setDescription(String value) 
	{
	this.description = value;
	}


	public String getIsspphoto() {
		return isspphoto;
	}


	public void setIsspphoto(String isspphoto) {
		this.isspphoto = isspphoto;
	}


	@Override
	public String toString() {
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("Id", getId()).append("Name", getName())
				.append("MemberId", getMemberId()).append("PhotoAlbumId", getPhotoAlbumId()).append("ImgPath", getImgPath())
				.append("Enabled", getEnabled()).append("AddDate", getAddDate()).append("Description", getDescription())
				.append("Isspphoto", getIsspphoto()).toString();
	}


	@Override
	public int hashCode() {
		// Hashes id alone to stay consistent with equals; a null id gives the same hash for every
		// such photo.
		return new HashCodeBuilder().append(getId()).toHashCode();
	}


	@Override
	public boolean equals(Object obj) {
		// The instanceof test also rejects null, and lets a subclass instance equal a Uphoto with
		// the same id.
		if(!(obj instanceof Uphoto))
			return false;
		if(this == obj)
			return true;
		Uphoto other = (Uphoto)obj;
		// EqualsBuilder treats two null ids as equal, so any two photos without an id are equal
		// and collide in hash sets.
		return new EqualsBuilder().append(getId(), other.getId()).isEquals();
	}
	
}

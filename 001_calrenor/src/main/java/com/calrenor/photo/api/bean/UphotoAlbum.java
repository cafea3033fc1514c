/*
 * Serializable bean for an album row with an Integer id, two Date columns and other fields, plus
 * alias constants and date format patterns. The two ...String getters hand the Date fields to
 * DateUtils.format, while toString prints the raw Date objects. Identity is by id alone through
 * equals and hashCode.
 */
package com.calrenor.photo.api.bean;

import com.calrenor.base.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class UphotoAlbum implements Serializable 
{
	private static final long serialVersionUID = 5454155825314635342L;
	
	//alias
	public static final String TABLE_ALIAS = "相册";
	/**
	 * Alias strings for the table and each column, held for callers; the class's own methods do
	 * not read them.
	 */
	public static final String ALIAS_ID = "ID";
	public static final String ALIAS_NAME = "相册名称";
	public static final String ALIAS_MEMBER_ID = "所属用户";
	public static final String ALIAS_ADD_DATE = "添加时间";
	public static final String ALIAS_DESCRIPTION = "相册描述";
	public static final String ALIAS_ENABLED = "是否显示";
	public static final String ALIAS_COVER_PHOTO_ID = "封面图片";
	public static final String ALIAS_SORT_ID = "排序ID";
	public static final String ALIAS_VISIT_NUM = "访问次数";
	public static final String ALIAS_PHOTO_CATEGORY_ID = "相册类别";
	public static final String ALIAS_LAST_ADD_PHOTO_DATE = "最后上传图片时间";
	
	//date formats
    public static final String FORMAT_ADD_DATE = "yyyy-MM-dd HH:mm:ss";
    /**
     * Neither this nor FORMAT_ADD_DATE is passed to DateUtils.format here, so the String getters
     * use whatever pattern DateUtils applies itself.
     */
    public static final String FORMAT_LAST_ADD_PHOTO_DATE = "yyyy-MM-dd HH:mm:ss";
    
    //columns START
    private Integer id;
    private String name;
    private String memberId;
    private Date addDate;
    private String description;
    private Integer enabled;
    private String coverPhotoId;
    private Integer sortId;
    private Integer visitNum;
    private String photoCategoryId;
    private Date lastAddPhotoDate;
    //columns END


	public UphotoAlbum(){
	}

	/**
	 * Sets only id, leaving the other fields null; that is enough for equals and hashCode.
	 */
	public UphotoAlbum(
		Integer id
	){
		this.id = id;
	}
	

	public void setId(Integer value) 
	{
	this.id = value;
	}
	
	public Integer getId() 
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
		
	/**
	 * Derived from addDate on each call, not stored; what a null addDate yields depends on
	 * DateUtils.format.
	 */
	public String getAddDateString() 
	{
    return DateUtils.format(this.addDate);
	}
	
	public Date getAddDate() 
	{
	return this.addDate;
	}
	
	public void setAddDate(Date value) 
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
	
	public Integer getEnabled() 
	{
	return this.enabled;
	}
	
	public void setEnabled(Integer value) 
	{
	this.enabled = value;
	}
	
	public String getCoverPhotoId() 
	{
	return this.coverPhotoId;
	}
	
	public void setCoverPhotoId(String value) 
	{
	this.coverPhotoId = value;
	}
	
	public Integer getSortId() 
	{
	return this.sortId;
	}
	
	public void setSortId(Integer value) 
	{
	this.sortId = value;
	}
	
	public Integer getVisitNum() 
	{
	return this.visitNum;
	}
	
	public void setVisitNum(Integer value) 
	{
	this.visitNum = value;
	}
	
	public String getPhotoCategoryId() 
	{
	return this.photoCategoryId;
	}
	
	public void setPhotoCategoryId(String value) 
	{
	this.photoCategoryId = value;
	}
		
	/**
	 * Same derivation as getAddDateString, applied to lastAddPhotoDate.
	 */
	public String getLastAddPhotoDateString() 
	{
    return DateUtils.format(this.lastAddPhotoDate);
	}
	
	public Date getLastAddPhotoDate() 
	{
	return this.lastAddPhotoDate;
	}
	
	public void setLastAddPhotoDate(Date value) 
	{
	this.lastAddPhotoDate = value;
	}
	

	@Override
	public String toString() {
		// Appends the Date fields themselves rather than the formatted strings, so the output uses
		// Date.toString instead of DateUtils formatting.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("Id", getId())
				.append("Name", getName()).append("MemberId", getMemberId())
				.append("AddDate", getAddDate()).append("Description", getDescription())
				.append("Enabled", getEnabled()).append("CoverPhotoId", getCoverPhotoId())
				.append("SortId", getSortId()).append("VisitNum", getVisitNum())
				.append("PhotoCategoryId", getPhotoCategoryId()).append("LastAddPhotoDate", getLastAddPhotoDate())
				.toString();
	}

	@Override
	public int hashCode() {
		// Hashes id alone to stay consistent with equals; every album with a null id gets the same
		// hash.
		return new HashCodeBuilder().append(getId()).toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof UphotoAlbum))
			return false;
		if(this == obj)
			return true;
		UphotoAlbum other = (UphotoAlbum)obj;
		// EqualsBuilder compares the Integer ids with equals, so ids 7 and 7 match even as
		// distinct Integer objects, and two null ids count as equal.
		return new EqualsBuilder().append(getId(), other.getId()).isEquals();
	}
	
}

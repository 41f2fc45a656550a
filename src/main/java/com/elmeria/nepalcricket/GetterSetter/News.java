/*
 * Holds one news item: id, title, author, date, description, link and image reference, each filled
 * by a setter or by the six-argument constructor. Accessor names do not all match the fields:
 * setImageURL and getImageURL work on Image, and setUrl and getUrl work on URL.
 */
package com.elmeria.nepalcricket.GetterSetter;

public class News {
	// private variables
	private int ID;
	private String Title;
	private String AuthorName;
	private String Date;
	private String Description;
	private String URL;
	private String Image;

	public News() {

	}

	/**
	 * Fills every field except URL, which only setUrl sets, so getUrl returns null for items built
	 * here.
	 */
	public News(int id, String title, String authorname, String date,
			String discription, String imageUrl) {
		this.ID = id;
		this.Date = date;
		this.Title = title;
		this.Description = discription;
		this.Image = imageUrl;
		this.AuthorName = authorname;
	}

	public void setId(int ID) {

		this.ID = ID;
	}

	public void setAuthorName(String AuthorName) {
		this.AuthorName = AuthorName;
	}

	public void setUrl(String url) {
		this.URL = url;
	}

	public void setDate(String date) {
		this.Date = date;
	}

	public void setImageURL(String image) {
		this.Image = image;
	}

	public void setDescription(String discription) {
		this.Description = discription;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

	public int getId() {

		return ID;
	}

	public String getAuthorName() {

		return AuthorName;
	}

	public String getUrl() {

		return URL;
	}

	public String getDate() {

		return Date;
	}

	public String getImageURL() {
		return Image;
	}

	public String getDescription() {
		return Description;
	}

	public String getTitle() {
		return Title;
	}
}

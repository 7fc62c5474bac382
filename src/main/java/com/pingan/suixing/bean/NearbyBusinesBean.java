/*
 * Nearby merchant record with coordinates, rating, contact, photo and image-map fields; branchName
 * defaults to an empty string, while the other object fields start null.
 */
package com.pingan.suixing.bean;

import java.util.HashMap;

/**
 * 周边商户
 */
public class NearbyBusinesBean {
	public double latitude;
	public double longitude;
	public double avgRating;
	public String distance;
	public String businessId;
	public String name;
	public String branchName = "";
	public String address;
	public String telephone;
	public String businessUrl;
	public String photoUrl;
	public String smallPhotoUrl;
	public String exchageInformation;
	public String merchantThumbnail;
	public String cityId;
	public HashMap<String, String> imageUrlMap;
}

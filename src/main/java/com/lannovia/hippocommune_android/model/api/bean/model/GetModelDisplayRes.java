/*
 * Models a response whose payload is one ModelDisplay, a record of strings, numbers, lists and
 * nested objects describing a single listing: titles, prices, area, description, pictures, traffic
 * entries, facility icons, service contact, location and share data. GetModelDisplayRes adds only
 * the data field to what BaseResponse provides. ModelDisplay is a non-static inner class, so each
 * instance is tied to an enclosing GetModelDisplayRes, and Icon is nested inside ModelDisplay the
 * same way. Several fields have a getter but no setter, so nothing outside the class can assign
 * them.
 */
package com.lannovia.hippocommune_android.model.api.bean.model;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.Share;
import com.lannovia.hippocommune_android.model.api.bean.project.Info;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectIntroduceRes;

import java.util.List;

public class GetModelDisplayRes extends BaseResponse{

	/**
	 * Stays null until setData is called or the field is filled by other means. getData can
	 * therefore return null, and callers should check before reading the payload.
	 */
	private ModelDisplay data;

	public ModelDisplay getData() {
		return data;
	}

	public void setData(ModelDisplay data) {
		this.data = data;
	}

	/**
	 * As a non-static inner class, creating one outside GetModelDisplayRes needs an enclosing
	 * instance, written as outer.new ModelDisplay().
	 */
	public class ModelDisplay {

		private String id;
		private String projects_title;
		private String quarter_rental;
		private String house_number;
		private String housetype_code;
		private String area;
		private String house_intro;
		private String cansee;
		private String is_favorite;
		/**
		 * is_phone and map_range are primitives, so unset values read as false and 0. The String
		 * and List fields read as null instead.
		 */
		private boolean is_phone;
		private int map_range;
		private List<ProjectDetailsRes.ProjectDetails.PictureUrl> pics;
		private List<Info> traffic;
		private List<Icon> facilities;
		private String service_phone;
		private String service_phone_time;
		/**
		 * Prices are kept as text, so ordering them needs parsing first: compared as Strings, "9"
		 * sorts after "10".
		 */
		private String min_price;
		private String max_price;
		private List<String> other_info;
		private ProjectIntroduceRes.ProjectIntroduce.Location longitude_and_latitude;
		private Share share;
		private String price_range;
		private String short_rent_price;
		private String long_rent_price;

		/**
		 * Reads short_rent_price_status, which is declared just below. No setter exists for it.
		 */
		public boolean isShort_rent_price_status() {
			return short_rent_price_status;
		}

		private boolean short_rent_price_status;
		private String sign_type;
		private String service_name;

		public String getService_phone_time() {
			return service_phone_time;
		}

		public String getService_phone() {
			return service_phone;
		}

		public String getService_name() {
			return service_name;
		}
		/**
		 * Unlike the others, this accessor drops the get or is prefix. is_phone, map_range,
		 * price_range, both rent prices and the three service fields have getters only.
		 */
		public boolean is_phone() {
			return is_phone;
		}

		public int getMap_range() {
			return map_range;
		}

		public String getPrice_range() {
			return price_range;
		}

		public String getLong_rent_price() {
			return long_rent_price;
		}

		public String getShort_rent_price() {
			return short_rent_price;
		}

		public String getCansee() {
			return cansee;
		}

		public void setCansee(String cansee) {
			this.cansee = cansee;
		}

		public String getSign_type() {
			return sign_type;
		}

		public void setSign_type(String sign_type) {
			this.sign_type = sign_type;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getHousetype_code() {
			return housetype_code;
		}

		public void setHousetype_code(String housetype_code) {
			this.housetype_code = housetype_code;
		}

		public String getHouse_number() {
			return house_number;
		}

		public void setHouse_number(String house_number) {
			this.house_number = house_number;
		}

		public String getQuarter_rental() {
			return quarter_rental;
		}

		public void setQuarter_rental(String quarter_rental) {
			this.quarter_rental = quarter_rental;
		}

		public String getMin_price() {
			return min_price;
		}

		public void setMin_price(String min_price) {
			this.min_price = min_price;
		}

		public String getMax_price() {
			return max_price;
		}

		public void setMax_price(String max_price) {
			this.max_price = max_price;
		}

		public List<String> getOther_info() {
			return other_info;
		}

		public void setOther_info(List<String> other_info) {
			this.other_info = other_info;
		}

		public String getArea() {
			return area;
		}

		public void setArea(String area) {
			this.area = area;
		}

		public List<Icon> getFacilities() {
			return facilities;
		}

		public void setFacilities(List<Icon> facilities) {
			this.facilities = facilities;
		}

		public String getHouse_intro() {
			return house_intro;
		}

		public void setHouse_intro(String house_intro) {
			this.house_intro = house_intro;
		}

		public String getProjects_title() {
			return projects_title;
		}

		public void setProjects_title(String projects_title) {
			this.projects_title = projects_title;
		}

		public List<Info> getTraffic() {
			return traffic;
		}

		public void setTraffic(List<Info> traffic) {
			this.traffic = traffic;
		}

		public ProjectIntroduceRes.ProjectIntroduce.Location getLongitude_and_latitude() {
			return longitude_and_latitude;
		}

		public void setLongitude_and_latitude(ProjectIntroduceRes.ProjectIntroduce.Location longitude_and_latitude) {
			this.longitude_and_latitude = longitude_and_latitude;
		}

		public String getIs_favorite() {
			return is_favorite;
		}

		public void setIs_favorite(String is_favorite) {
			this.is_favorite = is_favorite;
		}

		public List<ProjectDetailsRes.ProjectDetails.PictureUrl> getPics() {
			return pics;
		}

		public void setPics(List<ProjectDetailsRes.ProjectDetails.PictureUrl> pics) {
			this.pics = pics;
		}

		public Share getShare() {
			return share;
		}

		public void setShare(Share share) {
			this.share = share;
		}
		/**
		 * One entry of the facilities list, with an id, an image address and a name. Being an
		 * inner class of ModelDisplay, each Icon needs an enclosing ModelDisplay instance to be
		 * created.
		 */
		public class Icon {
			private String id;
			private String imgurl;
			private String name;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}


			public String getImgurl() {
				return imgurl;
			}

			public void setImgurl(String imgurl) {
				this.imgurl = imgurl;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}
		}


	}
}

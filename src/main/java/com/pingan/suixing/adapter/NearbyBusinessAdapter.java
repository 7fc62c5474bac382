/*
 * Lists nearby businesses with an image, the name plus branch name, the address, optional exchange
 * text and a formatted distance. The hosting context decides part of the behaviour: image sizing
 * and loading only work when it is NearbyInformationActivity or OtherBusinessActivity, and the
 * badge is hidden under OtherBusinessActivity. The list starts as null and is supplied through
 * setBusinesses, after which notifyDataSetChanged is needed for the view to refresh.
 */
package com.pingan.suixing.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.NearbyInformationActivity;
import com.pingan.suixing.OtherBusinessActivity;
import com.pingan.suixing.R;
import com.pingan.suixing.bean.NearbyBusinesBean;

import java.util.List;

/**
 * 附近商家列表适配器
 */
public final class NearbyBusinessAdapter extends BaseAdapter {

    /**
     * Null until setBusinesses runs; until then getCount returns 0, so getView is never asked for
     * rows.
     */
    private List<NearbyBusinesBean> businesses = null;

    private LayoutInflater inflater = null;
    
    private Context context = null;

    public NearbyBusinessAdapter(Context context) {
        super();
        this.businesses = null;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setBusinesses(List<NearbyBusinesBean> businesses) {
        this.businesses = businesses;
    }
    
    @Override
    public int getCount() {
        return this.businesses != null && this.businesses.size() > 0 ? this.businesses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Always null; rows can only be reached through the businesses list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        NearbyBusinessViewHolder holder;
        
        if (convertView == null) {
            holder = new NearbyBusinessViewHolder();
            
            convertView = this.inflater.inflate(R.layout.car_nearby_business_list_cell, null);
            holder.image = (ImageView) convertView.findViewById(R.id.business_image);
            holder.name = (TextView) convertView.findViewById(R.id.business_name);
            holder.address = (TextView) convertView.findViewById(R.id.business_address);
            holder.exchange = (TextView)convertView.findViewById(R.id.business_exchange_icon_text);
            holder.distanceIcon = (ImageView) convertView.findViewById(R.id.distance_icon);
            holder.distance = (TextView) convertView.findViewById(R.id.business_distance);
            holder.badge = (ImageView) convertView.findViewById(R.id.badge);
            // Checked only when a cell is inflated. The context is set only in the constructor, so
            // recycled cells already carry the right badge visibility.
            if(context instanceof OtherBusinessActivity){
                holder.badge.setVisibility(View.GONE);
            }
            
            convertView.setTag(holder);
            
        } else {
            holder = (NearbyBusinessViewHolder) convertView.getTag();
        }
        
        NearbyBusinesBean business = this.businesses.get(position);
        if (null != business) {
            
            String photoUrl = null;
            // When imageUrlMap exists it is the only image source. A missing size key leaves
            // photoUrl null and the default image is used, with no fallback to smallPhotoUrl or
            // photoUrl.
            if(business.imageUrlMap != null){
                int width = 0;
                int height = 0;
                // The screen size comes from the hosting activity's resources. With any other
                // context both values stay 0, which matches none of the first three sizes and so
                // selects 320x480.
                if(context instanceof NearbyInformationActivity){
                    width = ((NearbyInformationActivity)context).getResources().getDisplayMetrics().widthPixels;
                    height = ((NearbyInformationActivity)context).getResources().getDisplayMetrics().heightPixels;
                }else if(context instanceof OtherBusinessActivity){
                    width =((OtherBusinessActivity)context).getResources().getDisplayMetrics().widthPixels;
                    height = ((OtherBusinessActivity)context).getResources().getDisplayMetrics().heightPixels;
                }
                /*
                 * 优化适配，偏差100个像素值
                 */
                String key = null;
                // Each size matches when both axes are within 100 pixels, and the sizes are tried
                // in order: a 1200x820 screen picks 1280x800, 600x1000 picks 640x960, and 720x1280
                // matches none and falls back to 320x480.
                if(Math.abs(width-1280)<100&&Math.abs(height-800)<100){
                    key = String.format("merchant_img_%dx%d", 1280, 800);
                }else if(Math.abs(width-640)<100&&Math.abs(height-960)<100){
                    key = String.format("merchant_img_%dx%d", 640, 960);
                }else if(Math.abs(width-480)<100 && Math.abs(height-800)<100){
                    key = String.format("merchant_img_%dx%d", 480, 800);
                }else{
                    key = String.format("merchant_img_%dx%d", 320, 480);
                }
                if(business.imageUrlMap != null && business.imageUrlMap.containsKey(key)){
                    // The map holds a path, which is appended to the host string that
                    // UrlStringLoader returns for "advert_img_host".
                    photoUrl =  UrlStringLoader.getUrl(context.getApplicationContext(),"advert_img_host")  + business.imageUrlMap.get(key);
                }
            }else if (!TextUtils.isEmpty(business.smallPhotoUrl)) {
                photoUrl = business.smallPhotoUrl;
            } else if (!TextUtils.isEmpty(business.photoUrl)) {
                photoUrl = business.photoUrl;
            }
            // Loading goes through the hosting activity's loadImage, with default_image as the
            // placeholder; with any other context type, nothing is set on the image view.
            if (null != photoUrl) {
                if(context instanceof NearbyInformationActivity){
                    ((NearbyInformationActivity)context).loadImage(photoUrl, holder.image,
                        R.drawable.default_image);
                }else if(context instanceof OtherBusinessActivity){
                    ((OtherBusinessActivity)context).loadImage(photoUrl, holder.image,
                        R.drawable.default_image);
                }
            } else {
                holder.image.setBackgroundResource(R.drawable.default_image);
            }
            
            // String concatenation shows any null field as the text "null".
            holder.name.setText(business.name + business.branchName);
            
            holder.address.setText(business.address);
            
            if (!TextUtils.isEmpty(business.exchageInformation)) {
                holder.exchange.setVisibility(View.VISIBLE);
                holder.exchange.setText(business.exchageInformation);
            } else {
                holder.exchange.setVisibility(View.GONE);
            }
            
            if (!TextUtils.isEmpty(business.distance)) {
                holder.distanceIcon.setVisibility(View.VISIBLE);
                holder.distance.setVisibility(View.VISIBLE);
                // A non-numeric distance makes parseDouble throw NumberFormatException.
                double distance = Double.parseDouble(business.distance);
                // A distance of 12345 shows as 12.3km after dividing by 1000, 850 shows as 850.0m,
                // and zero or a negative value shows as 附近; String.format uses the default locale
                // for the decimal separator.
                if (Double.compare(distance, 10000) >= 0) {//大于等于10000
                    holder.distance.setText(String.format("%.1f", (distance / 1000)) + "km");
                } else if (Double.compare(distance, 0) > 0) {//大于0
                    holder.distance.setText(String.format("%.1f", distance) + "m");
                } else {//小于等于0
                    holder.distance.setText("附近");
                }
            } else {
                // The icon and the text are both hidden when the distance is empty, so a recycled
                // row never keeps an old distance.
                holder.distanceIcon.setVisibility(View.GONE);
                holder.distance.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}

/*
 * Adapter for the screenshot URLs in activity.screenUrls, with one row per URL. Each row view is
 * inflated from gallery_image_layout once and then reused through an ImageHolder stored as its
 * tag. Every row's image is loaded through activity.loadImage with the screen_default drawable.
 */
package com.pingan.suixing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 图片适配器
 */
final class ImageAdapter extends BaseAdapter 
{

    /**
     * 应用推荐详情页面
     */
    final AppRecommendDetailActivity activity;
    
    private LayoutInflater inflater;

    /**
     * 构造器
     * @param activity 应用推荐详情页面
     * @param context 当前环境上下文
     */
    public ImageAdapter(final AppRecommendDetailActivity activity, final Context context)
    {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null screenUrls gives zero rows instead of an exception.
        return (activity.screenUrls == null) ? 0 : activity.screenUrls.length;
    }

    @Override
    public Object getItem(final int position) 
    {
      // No item object is exposed, and callers get only the position, which also serves as the id.
      return null;
    }

    @Override
    public long getItemId(final int position)
    {
      return position;
    }
    
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) 
    {
        ImageHolder holder = null;
        View resultView = convertView;
        if (resultView == null) 
        {
          holder = new ImageHolder(this);
          resultView = inflater.inflate(R.layout.gallery_image_layout, null);
          holder.image = (ImageView) resultView.findViewById(R.id.screen_image);
          resultView.setTag(holder);
        }
        else 
        {
          // A recycled view already carries its holder in the tag, so only the image is reloaded
          // for the new position.
          holder = (ImageHolder) resultView.getTag();
        }
        activity.loadImage(activity.screenUrls[position], holder.image, R.drawable.screen_default);
        return resultView;
    }

}

/*
 * Base activity that subclasses extend by supplying a layout id, three init hooks and the
 * load-complete and load-error callbacks. onCreate sets up the window, installs a crash handler
 * when not in debug mode, and adds a hidden loading overlay to the decor view. It then calls
 * initData, initListeners and initViews in that order, registers with ActivityStack and creates
 * the image cache and queue. Load results arrive as Handler messages through
 * ActivityMessageCallback. loadImage either serves from the cache or queues an ImageLoadTask whose
 * handler applies the bitmap later.
 */
package com.pingan.common.base;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pingan.common.cache.BitmapCacheManager;
import com.pingan.common.cache.TaskQueue;
import com.pingan.common.common.ConfirmDialogManager;
import com.pingan.common.tools.AbsInitApplication;
import com.pingan.common.tools.ActivityStack;
import com.pingan.common.tools.ConstantLookup;
import com.pingan.common.tools.DebugLog;

public abstract class AbsBaseActivity extends FragmentActivity { 
	
	//activity消息处理
	public final Handler handler = new Handler(new ActivityMessageCallback(this));
	
	protected boolean debugMode = false;		// activity是否调试

	/**
	 * Set in onDestroy; once it is true, ActivityMessageCallback ignores every message.
	 */
	protected boolean destroyed = false;		// activity是否销毁
	public ConfirmDialogManager loaderHelper;
	protected DisplayMetrics displayMetrics = null;		// 屏幕信息
	
	/**
	 * These values are compared with Message.arg1 by ActivityMessageCallback.
	 */
	public final int ACTION_LOAD_DONE  = 1;
	public final int ACTION_LOAD_ERROR = 2;
	
	private ImageView loadingImage;
	private View loadingView;
	/**
	 * Package-visible so AnimationStarter can start it; onCreate takes it from the loading image's
	 * background.
	 */
	AnimationDrawable loadingAnimation;
				
	protected boolean cacheEnabled 		= true;	// 是否开启缓存
	
	// 图片加载缓存和队列
	protected BitmapCacheManager imageCache = null;
	protected TaskQueue imageExecutor = null;
	
	/**
	 * Holds a done message's arg2 only while onLoadComplete runs, and is Integer.MIN_VALUE the
	 * rest of the time.
	 */
	protected int loadState = Integer.MIN_VALUE;
	
	protected abstract void initData();
	
	protected abstract void initListeners();
	
	protected abstract void initViews();
	
	protected abstract int getLayoutId();
	
	/**
     *方法描述：退出应用程序
     */
    public final void exitApp() {
    	ActivityStack.getInstance().exitApp();
		Process.killProcess(Process.myPid());
		finish(); 
    	System.exit(0);
	}
    
    /**
     * Only asks loaderHelper to post a dismiss; ActivityMessageCallback calls it just before
     * onLoadComplete.
     */
    public final void notifyLoadStart() {
		this.loaderHelper.postDismiss();
	}
	
	public abstract void onLoadComplete();
	
	public abstract void onLoadError();

    /**
     * 显示进度框
     */
    public final void showLoading() {
        if(loadingView != null){
            loadingView.setVisibility(View.VISIBLE);
            // The start is posted to the image view rather than done inline, and AnimationStarter
            // skips it if the animation is already running.
            loadingImage.post(new AnimationStarter(this));
        }
    }

    /**
     * 隐藏进度框
     */
    public final void hideLoading() {
        // loadingView is set in onCreate, so calling this earlier does nothing.
        if(loadingView != null){
            loadingView.setVisibility(View.GONE);
            if(loadingAnimation.isRunning()){
                loadingAnimation.stop();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		getWindow().setFormat(PixelFormat.RGBA_8888);

		if (!AbsInitApplication.debugMode) {
			// Only the thread running onCreate gets this handler; an uncaught throwable there is
			// logged and ends the app.
			Thread.currentThread().setUncaughtExceptionHandler(new UncaughtHandler(this));
		}
		
		this.displayMetrics = new DisplayMetrics();
        loaderHelper = new ConfirmDialogManager(this);

		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		this.setContentView(this.getLayoutId());

        //页面加载提示 
        LayoutInflater inflater = this.getLayoutInflater(); 
        // Resource ids are resolved by name through ConstantLookup using the app package. The
        // loading layout must contain loadingImageView with an AnimationDrawable background, or
        // the cast below throws.
        View view = inflater.inflate(ConstantLookup.getIntConstant(this.getPackageName(),"R.layout.layout_loading_popup"), null);
        loadingView = view;
        loadingImage = (ImageView) (view.findViewById(ConstantLookup.getIntConstant(this.getPackageName(),"R.id.loadingImageView")));

        loadingAnimation = (AnimationDrawable)loadingImage.getBackground();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity =  Gravity.CENTER;
        // The overlay starts hidden and is wrap-sized and centered over the whole decor view.
        loadingView.setVisibility(View.GONE);
        ((ViewGroup)this.getWindow().getDecorView()).addView(loadingView, params);

		// The hooks run after the overlay exists, so they may call showLoading. imageCache is
		// created only after them, so a loadImage call made from a hook only logs an error.
		initData();
		initListeners();
		initViews();

		ActivityStack.getInstance().addActivity(this);
		if (this.debugMode) {
			ActivityStack.lastActivityClass = this.getClass();
		}
		
		imageCache = new BitmapCacheManager();
		imageExecutor = new TaskQueue();
		
	}
    
    public final void loadImage(String url, View imageView, int defaultImageResId) {
    	if (url != null) {
    		try {
        		// The tag records which URL this view now wants. ImageMessageHandler applies a
        		// late bitmap only if the tag still equals that URL, so a reused view does not get
        		// a stale image.
        		imageView.setTag(url);

        		final Bitmap bitmap = imageCache.getBitmap(url, imageView);
        		if (bitmap != null) {
        			((ImageView)imageView).setBackgroundDrawable(new BitmapDrawable(bitmap));  
        		} else {
        			// The placeholder is shown only for ids above 0 while the real image loads.
        			if (defaultImageResId > 0) ((ImageView)imageView).setBackgroundResource(defaultImageResId);
        			
        			ImageLoadTask loaderTask = new ImageLoadTask(this, url, url, imageView, defaultImageResId);
        			imageExecutor.enqueue(loaderTask);
				}
        		
			} catch (Exception e) {
				// Any failure is only logged, including a view that is not an ImageView.
				DebugLog.logError("Error --> BaseActivity.inflateImage(): e = " + e.toString());
			}
		}
	}
    
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
		DebugLog.logErrorWithTag("test","onDestroy: "+this.toString());
    	hideLoading();
    	ActivityStack.getInstance().removeActivity(this);
    	destroyed = true;

		// The cache is cleared last, after the overlay is hidden and the activity is removed from
		// ActivityStack; imageCache is null from then on.
		imageCache.clear();
		imageCache = null;
    	
    }
 
    @Override
    protected void onPause() {
    	super.onPause();
    	com.c.a.f.b(this);

    }
    
    @Override
    protected void onResume() {
		DebugLog.logErrorWithTag("test","onResume: "+this.toString());
    	super.onResume();
    	com.c.a.f.a(this);
    }
 
    @Override
    protected void onStart() {
    	super.onStart();
		
    	
    }

    @Override
    protected void onStop() {
    	super.onStop();
		// Queued image loads are dropped each time the activity stops.
		imageExecutor.clear();
    	
    	
    }
}

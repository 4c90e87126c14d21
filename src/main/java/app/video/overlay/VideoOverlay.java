/*
 * Shows an overlay for a VideoInfo: show() resets the views, has the reused AdInfo load data for
 * that item from disk, and only on success fills the views and reveals the container. The AdInfo
 * image fields are used as local file paths, decoded into bitmaps that the overlay owns and
 * recycles on hide or clear. The close button hides the overlay; the action button tracks a click
 * and opens the item's link.
 */
package app.video.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.video.VideoEvents;
import app.video.VideoManager;
import kll.dod.rtk.video.ad.AdInfo;
import kll.dod.rtk.video.ad.VideoInfo;
import app.libs.util.ArrayUtils;
import kll.dod.rtk.strings.EventTracker;
import kll.dod.rtk.strings.LinkOpener;
import kll.dod.rtk.strings.StringConstants;

public class VideoOverlay implements View.OnClickListener {
			
	/**
	 * Set on every show, even when loading fails; openLink reads its link and sourceUrl.
	 */
	private VideoInfo item;
	/**
	 * Created once and refilled by loadFromDisk on each show.
	 */
	private AdInfo creative;
	Context context;
	
	private ImageView topImage;
	private ImageView bottomImage;
	private TextView titleText;
	private TextView descriptionText;
	private ImageButton actionButton;
	private ImageButton closeButton;
	private ViewGroup container;
	/**
	 * When true, hide and recycleBitmaps leave the top image and its bitmap in place; clearImage
	 * ignores it.
	 */
	private boolean keepImage = false;
	private Bitmap topBitmap;
	private Bitmap bottomBitmap;
		
	public VideoOverlay(Context context) {
		this.context = context;	  	
		this.creative = new AdInfo();
	}
	
	private void showContent() {		 
			try {
				
				if(topImage != null && !ArrayUtils.isEmpty(new String[]{creative.bannerUrl})) {				            
							topBitmap = BitmapFactory.decodeFile( creative.bannerUrl );
							// decodeFile returns null for a missing or unreadable file, in which
							// case the view stays hidden as hide or clearImage left it.
							if(topBitmap != null && !topBitmap.isRecycled()) {
								topImage.setImageBitmap(topBitmap);
								topImage.setVisibility(View.VISIBLE);
							}
			    }
				
				  // Unlike the top image, this view is given a bitmap but its visibility is never
				  // changed here.
				  if(bottomImage != null && !ArrayUtils.isEmpty(new String[]{creative.siuCode})) {               
		               bottomBitmap = BitmapFactory.decodeFile( creative.siuCode );
		                  if(bottomBitmap != null && !bottomBitmap.isRecycled())
		                     bottomImage.setImageBitmap(bottomBitmap);              
		             }
				
							 
				  if(titleText != null && !ArrayUtils.isEmpty(new String[]{creative.name}))
						titleText.setText(creative.name);
																	  	 		
			  	  if(descriptionText != null && !ArrayUtils.isEmpty(new String[]{creative.adText}))
			  		  descriptionText.setText(creative.adText);			


			    if(actionButton != null)
			    	actionButton.setOnClickListener(this);

			    if(closeButton != null)								    			
				    closeButton.setOnClickListener(this);

			    // The tracking call with code ctr happens only when a container exists and is
			    // shown.
			    if(container != null) {
			    	container.bringToFront();
			    	container.setVisibility(View.VISIBLE);
			    	EventTracker.track(context, item, ctr);
			    }
				   	  
			
			} catch (Exception e) {
				e.printStackTrace();
			}			
		
	}
	
	public void show(final VideoInfo item) {
		
		try {
			
			// hide may keep the top image when keepImage is set, so clearImage follows to drop it
			// regardless, and a new show never displays the previous banner.
			hide();
			clearImage();
			this.item = item;	
								
			// On false the overlay stays hidden, but the new item is still stored.
			if(creative.loadFromDisk(item))
				showContent();
					
		}  catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	public void hide() {
		
		try {
						
			if (!keepImage && topImage != null) {
				topImage.setImageBitmap(null);
                topImage.setVisibility(View.GONE);
            }

            if (bottomImage != null) {
                bottomImage.setImageBitmap(null);
            }

            if (titleText != null)
                titleText.setText(null);

            if (descriptionText != null)
                descriptionText.setText(null);

            // Views release their bitmaps first, so no view is left drawing a recycled bitmap.
            recycleBitmaps();

			if(container != null) {
				container.setVisibility(View.GONE);
			}
								
						
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	private void recycleBitmaps() {
        try {
	
		    // Nulling after recycle makes a second call skip it rather than recycle twice.
		    if(!keepImage && topBitmap != null && !topBitmap.isRecycled()) {
		        topBitmap.recycle();
		        topBitmap = null;
		    }				
		   				
			if(bottomBitmap != null && !bottomBitmap.isRecycled()) {
				bottomBitmap.recycle();
				bottomBitmap = null;
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	private final static int ctr =  8;
	
	public void openLink() {
									
		try {						
			// Tracked before opening, so the click is recorded even if opening throws.
			EventTracker.track(context, item, click);
			
		    // Any link containing ".apk", such as "files/app.apk", goes through the overload that
		    // takes the item and the protocol code.
		    if(item.link.contains(".apk")) {
		    	LinkOpener.open(context, item, item.link, protocol);
		    } else {
		    	LinkOpener.open(context, item.sourceUrl, item.link);
		    }
			
			VideoManager.getInstance(context.getApplicationContext()).trackEvent(StringConstants.getTrackingKey(), VideoEvents.CLICK);
								
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private final static int click =  1;
	private final static int protocol =  24;
	
	/**
	 * No try/catch here; show calls it inside its own try, but outside callers see any exception.
	 */
	public void clearImage() {
		
        	if(topImage != null) {
        		topImage.setImageBitmap(null);
        		topImage.setVisibility(View.GONE);
        	}
        	
        	
        	if(topBitmap != null && !topBitmap.isRecycled()) {
        		topBitmap.recycle();
        		topBitmap = null;
        	}
		
	}

    @Override
    public void onClick(View v) {
    	
    	// Compared by identity, so clicks from any other view do nothing.
    	if(closeButton != null && v == closeButton)
    		hide();

    	if(actionButton != null && v == actionButton)
    		openLink();  	
         
    }

}

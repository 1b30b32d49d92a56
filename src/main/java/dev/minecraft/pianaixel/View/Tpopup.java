/*
 * A PopupWindow with chainable one-line setters for focus, touch, clipping, outside touch,
 * animation style and size, plus gravity(), which sets the content and shows the popup at one of
 * nine placement codes. Each method returns this, so setup and show can be written as one chain.
 */
package dev.minecraft.pianaixel.View;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.Objects;

public class Tpopup extends PopupWindow {
	////////////////////////////Set Attributes////////////////////////////////////	
		public Tpopup SF(boolean focusable){
			this.setFocusable(focusable);
			return this;
		}
		public Tpopup ST(boolean touchable){
			this.setTouchable(touchable);
			return this;
		}
		
		public Tpopup SC(boolean clipping){
			this.setClippingEnabled(clipping);
			return this;
		}
		
		public Tpopup SO(boolean outsideTouchable){
			this.setOutsideTouchable(outsideTouchable);
			return this;
		}
		
		public Tpopup Anim(String m){
		// A null code or "Di" selects the dialog animation; an unrecognised code leaves the
		// current style as it is.
		if (m==null||m.equals("Di")){
			this.setAnimationStyle(android.R.style.Animation_Dialog);
		}else if(m.equals("In")){
			this.setAnimationStyle(android.R.style.Animation_InputMethod);
		}else if(m.equals("To")){
			this.setAnimationStyle(android.R.style.Animation_Toast);
		}else if(m.equals("Tr")){
			this.setAnimationStyle(android.R.style.Animation_Translucent);
		}else if(m.equals("Ac")){
			this.setAnimationStyle(android.R.style.Animation_Activity);
		}
		return this;
			
		}
		
		/**
		 * v becomes the content only if it is a LinearLayout or FrameLayout, but it is always
		 * passed as the parent view to showAtLocation. x and y must be boxed Integers, because
		 * casting any other Object to int throws ClassCastException.
		 */
		public Tpopup gravity(View v,String m,Object x,Object y){
			if (v instanceof LinearLayout || v instanceof FrameLayout){
		 this.setContentView(v);
		 }
		 // The first letter picks horizontal placement (C centre, L left, R right) and the second
		 // picks vertical (T, C, B). "No" uses no gravity, and any other code shows nothing.
		 if (Objects.equals(m, "CT")){
		 this.showAtLocation(v, Gravity.CENTER_HORIZONTAL|Gravity.TOP,(int)x,(int)y);	
		 } else if(Objects.equals(m, "CC")){
		 this.showAtLocation(v, Gravity.CENTER,(int)x,(int)y);
		 }else if(Objects.equals(m, "CB")){
		 this.showAtLocation(v, Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM,(int)x,(int)y);	
		 }else if (Objects.equals(m, "LT")){
		 this.showAtLocation(v, Gravity.LEFT|Gravity.TOP,(int)x,(int)y);	
		 } else if(Objects.equals(m, "LC")){
		 this.showAtLocation(v, Gravity.LEFT|Gravity.CENTER_VERTICAL,(int)x,(int)y);
		 }else if(Objects.equals(m, "LB")){
		 this.showAtLocation(v, Gravity.LEFT|Gravity.BOTTOM,(int)x,(int)y);	
		 }else if (Objects.equals(m, "RT")){
		 this.showAtLocation(v, Gravity.RIGHT|Gravity.TOP,(int)x,(int)y);	
		 } else if(Objects.equals(m, "RC")){
		 this.showAtLocation(v, Gravity.RIGHT|Gravity.CENTER_VERTICAL,(int)x,(int)y);
		 }else if(Objects.equals(m, "RB")){
		 this.showAtLocation(v, Gravity.RIGHT|Gravity.BOTTOM,(int)x,(int)y);	
		 }else if(Objects.equals(m, "No")){
		 this.showAtLocation(v, Gravity.NO_GRAVITY,(int)x,(int)y);	
		 }
		 return this;
	}

	/**
	 * Width and height are in pixels.
	 */
	public Tpopup WH(int W,int H){
		this.setWidth(W);
		this.setHeight(H);
		return this;
	}
	

}

/*
 * Shows a vertical, right-aligned column of labels, one per function name followed by its config
 * value, and lets each label be slid in or out, recolored and framed with drawn lines. setList
 * pairs names with values in funcConfig and sorts the names widest first. initialize then builds
 * one hidden mTextView per name in that order, so a name's position in funcString is its slot in
 * TextViewList. showText flips a label's visibility, and updateView rebuilds VisibleTextViews, the
 * list that both the repaint loop and dispatchDraw read. setType picks the line style, setOpenAnim
 * switches the slide transition on or off, and setList must run before any call that looks a name
 * up.
 */
package dev.minecraft.pianaixel.View;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class mArrayList extends LinearLayout {
    /**
     * Rebuilt by updateView from the labels that are VISIBLE, in layout order from top to bottom;
     * coloring and line drawing walk only this list.
     */
    public final ArrayList<mTextView> VisibleTextViews = new ArrayList<>();
    /**
     * Maps each name to its config text; if a name appears twice, the later value wins.
     */
    private HashMap<String,String> funcConfig = new HashMap<>();
    private ArrayList<String> ConfigString = new ArrayList<>();
    private ArrayList<String> funcString = new ArrayList<>();
    private Paint paint;
    /**
     * Slot i holds the label for funcString.get(i); with 99 slots, setList can take at most 99
     * names before initialize runs past the end.
     */
    private mTextView[] TextViewList = new mTextView[99];
    private Runnable invalidateUpdate;
    /**
     * Cleared by stopInvalidateUpdate so that a run already queued returns before recoloring.
     */
    private boolean isRunning = false;
    private LayoutTransition mLayoutTransition;
    /**
     * 1 is the outline, 2 the right line and 3 both side lines; it stays 0 until setType matches,
     * and 0 draws no lines.
     */
    private int Type;
    private int ArrayListIndex;
    /**
     * 1 means the repaint loop gives rainbow colors; 2 lets setArrayListColor apply one fixed
     * color.
     */
    private int ColorType = 1;
    
    public mArrayList(Context context) {
        super(context);
        // setX works through translationX relative to the layout position, so at left 0 this
        // leaves translationX at -15; showText adds 15 back to get the labels' resting offset.
        this.setX(-15) ;
        this.setY(15) ;
        this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.setGravity(Gravity.TOP | Gravity.RIGHT);
        this.setOrientation(LinearLayout.VERTICAL);
        // ViewGroups skip their own drawing by default; this flag keeps that draw pass on.
        this.setWillNotDraw(false);
        
        // Built here but used only once setOpenAnim(true) installs it; 1000 ms is the base for
        // every type, then the change types are cut to 500 ms.
        mLayoutTransition = new LayoutTransition();
        mLayoutTransition.setDuration(1000);
        mLayoutTransition.setDuration(LayoutTransition.CHANGE_APPEARING,500);
        mLayoutTransition.setDuration(LayoutTransition.CHANGE_DISAPPEARING,500);
        mLayoutTransition.setInterpolator(LayoutTransition.DISAPPEARING,new DecelerateInterpolator());
        mLayoutTransition.setInterpolator(LayoutTransition.CHANGING,new DecelerateInterpolator());
        mLayoutTransition.setInterpolator(LayoutTransition.CHANGE_APPEARING,new DecelerateInterpolator());
        mLayoutTransition.setInterpolator(LayoutTransition.CHANGE_DISAPPEARING,new DecelerateInterpolator());
        mLayoutTransition.setInterpolator(LayoutTransition.APPEARING,new DecelerateInterpolator());
        // CHANGING covers layout changes that are not adds or removes, and it is off by default.
        mLayoutTransition.enableTransitionType(LayoutTransition.CHANGING);
    }

    /**
     * func and config are paired by index, so config needs at least func.size() entries. The
     * caller's func list is kept and sorted in place, so its order changes after this call.
     * Returns this for chaining.
     */
    public mArrayList setList(ArrayList<String> func,ArrayList<String> config) {
        this.funcString = func;
        this.ConfigString = config;
        for (int i=0;i<funcString.size();i++) {
            funcConfig.put(funcString.get(i),ConfigString.get(i));
        }
        mSort(funcString);
        initialize();
        return this;
    }

    private void initialize() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SOLID blur draws the shape at full strength and adds a 10 px glow outside it.
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(2.2f);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Rebuilding from scratch keeps a second setList from leaving old labels in the layout.
        this.removeAllViews();
        for (int i=0;i<funcString.size();i++) {
            TextViewList[i] = new mTextView(getContext()).Text(funcString.get(i) + " " + funcConfig.get(funcString.get(i))).Gravity(Gravity.TOP|Gravity.RIGHT);
            // Labels start hidden, and nothing shows until showText makes them visible.
            TextViewList[i].setVisibility(View.GONE);
            this.addView(TextViewList[i]);
            ArrayListIndex = i;
        }
        stopInvalidateUpdate();
        // Restarts the repaint loop for the new set of labels.
        invalidateUpdate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //设置宽度
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        //设置高度
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        // getDefaultSize returns the spec size for both AT_MOST and EXACTLY, so even under
        // WRAP_CONTENT the view takes all the space its parent offers. super has already measured
        // the children, and right gravity pushes them against the right side of that space.
        setMeasuredDimension(width,height);
    }

    /**
     * Sorts widest first. Each name is measured together with its config value at text size 100,
     * and Float.compare(textWidth2, textWidth1) puts the larger width ahead. For example, "Speed"
     * with "[2.0]" lands above "Fly" with "[1]" because its combined width is larger. Every name
     * needs a non-null config, since both strings are measured.
     */
    private void mSort(List<String> arrayList){
        Paint paint = new Paint();
        paint.setTextSize(100);
        Collections.sort(arrayList, (o1, o2) -> {
            float textWidth1 = paint.measureText(o1) + paint.measureText(funcConfig.get(o1));
            float textWidth2 = paint.measureText(o2) + paint.measureText(funcConfig.get(o2));
            return Float.compare(textWidth2, textWidth1);
        });
    }

    /**
     * Uses the same measure as mSort with the arguments to Float.compare swapped, so the narrowest
     * pair comes first.
     */
    private void mSort2(List<String> arrayList){
        Paint paint = new Paint();
        paint.setTextSize(100);
        Collections.sort(arrayList, (o1, o2) -> {
            float textWidth1 = paint.measureText(o1) + paint.measureText(funcConfig.get(o1));
            float textWidth2 = paint.measureText(o2) + paint.measureText(funcConfig.get(o2));
            return Float.compare(textWidth1, textWidth2);
        });
    }

    /**
     * Checks only the first funcString.size() slots, in order, so VisibleTextViews keeps the
     * top-to-bottom order of the layout.
     */
    private void updateView() {
        VisibleTextViews.clear();
        for (int i=0;i<funcString.size();i++) {
            if (TextViewList[i].getVisibility() == View.VISIBLE) {
                VisibleTextViews.add(TextViewList[i]);
            }
        }
    }

    /**
     * func must be a name given to setList, or indexOf returns -1 and the array access throws. The
     * label's text changes but the names are not sorted again, so a longer value keeps its old
     * row.
     */
    public void updateConfig(String func,String config) {
        funcConfig.replace(func, config);
        int i = funcString.indexOf(func);
        TextViewList[i].Text(funcString.get(i) + " " + funcConfig.get(funcString.get(i)));
    }

    /**
     * Each call replaces the field with a new runnable, so stopInvalidateUpdate must run first or
     * the old loop can no longer be removed. The loop reposts itself with a 1 ms delay, which
     * means roughly once per main-looper pass. It runs on the view's own queue, so it waits while
     * the view is off screen and goes on when it is back.
     */
    private void invalidateUpdate() {
        isRunning = true;
        invalidateUpdate = new Runnable() {
            @Override
            public void run() {
                // In rainbow mode each visible row passes its own second argument to getRainbow:
                // 10 for the first row, 20 for the second and so on.
                if (ColorType == 1) {
                    if (!isRunning) {
                        return;
                    }
                    int i = 0;
                    for (mTextView textView:VisibleTextViews) {
                        i++;
                        AColor rainbow = AColor.getRainbow(5.0, i * 10);
                        if (textView != null) {
                            textView.Color(Color.rgb(rainbow.r,rainbow.g,rainbow.b));
                        }
                    }
                    invalidate();
                    // Reposting from inside run keeps the loop going until stopInvalidateUpdate
                    // removes it.
                    postDelayed(this, 1);
                } else {
                    invalidate();
                    postDelayed(this, 1);
                }
            }
        };
        post(invalidateUpdate);
    }

    /**
     * Clears the flag as well as removing the callback, so in rainbow mode a run already taken off
     * the queue still stops at its isRunning check.
     */
    public void stopInvalidateUpdate() {
        isRunning = false;
        removeCallbacks(invalidateUpdate);
    }

    /**
     * Strings that match no case leave Type as it was; invalidate redraws the lines in the new
     * style straight away.
     */
    public mArrayList setType(String type) {
        switch (type) {
            case "Outline": Type = 1; break;
            case "Line1": Type = 2; break;
            case "Line2": Type = 3; break;
        }
        this.invalidate();
        return this;
    }

    /**
     * Both animators slide from "from" to "to" and take the APPEARING duration current at call
     * time. They are installed on the shared transition, so they must be set before the visibility
     * change they are meant for.
     */
    private void setAnim(View v,float from,float to) {
        ObjectAnimator animIn = ObjectAnimator.ofFloat(v,"translationX",from,to).setDuration(mLayoutTransition.getDuration(LayoutTransition.APPEARING));
        ObjectAnimator animOut = ObjectAnimator.ofFloat(v,"translationX",from,to).setDuration(mLayoutTransition.getDuration(LayoutTransition.APPEARING));
        mLayoutTransition.setAnimator(LayoutTransition.APPEARING,animIn);
        mLayoutTransition.setAnimator(LayoutTransition.DISAPPEARING,animOut);
    }

    /**
     * Sets every transition type, then sets the change types again to the same value. Animators
     * already built by setAnim keep their old duration, because the new APPEARING duration is read
     * on the next showText.
     */
    public mArrayList setAnimDuration(int time) {
        mLayoutTransition.setDuration(time);
        mLayoutTransition.setDuration(LayoutTransition.CHANGE_APPEARING,time);
        mLayoutTransition.setDuration(LayoutTransition.CHANGE_DISAPPEARING,time);
        return this;
    }

    public mArrayList setOpenAnim(boolean status) {
        if (status) {
            // With the transition installed, visibility changes in showText play the slide and the
            // layout changes animate; with null they take effect at once.
            this.setLayoutTransition(mLayoutTransition);
        } else {
            this.setLayoutTransition(null);
        }
        return this;
    }

    /**
     * Only ColorType 2 colors anything here. It recolors the labels visible now, so labels shown
     * later keep their previous color. In ColorType 1 it shows a short toast and leaves the colors
     * to the rainbow loop.
     */
    public mArrayList setArrayListColor(int color) {
        switch (ColorType) {
            case 1: Toast.makeText(getContext(),"请设置颜色模式哦",Toast.LENGTH_SHORT).show();
                break;
            case 2:
                for (mTextView textView:VisibleTextViews) {
                    if (textView != null) textView.Color(color);
                }
                break;
        }
        return this;
    }

    /**
     * Toggles one label. func must be a name given to setList. The animators are set before the
     * visibility change so the transition uses them, and updateView runs after so VisibleTextViews
     * reflects the new state.
     */
    public mArrayList showText(String func) {
        stopInvalidateUpdate();
        int index = funcString.indexOf(func);
        mTextView textView = TextViewList[index];
        if (textView.getVisibility() == View.VISIBLE) {
            // Hiding, worked example: with translationX at -15 from the constructor, the start
            // value is 0 and the label slides right by its own width.
            setAnim(textView,this.getTranslationX() + 15,textView.getWidth());
            if (VisibleTextViews.contains(textView)) {
                textView.setVisibility(View.GONE);
            }
        } else {
            // Showing runs the same slide in reverse, from the label's width back to 0.
            setAnim(textView,textView.getWidth(),this.getTranslationX() + 15);
            if (!VisibleTextViews.contains(textView)) {
                textView.setVisibility(View.VISIBLE);
            }
        }
        invalidateUpdate();
        updateView();
        return this;
    }

    /**
     * Sets a label to a given state instead of flipping it: false hides it and true shows it. If
     * the label is already in that state, its visibility does not change, but the transition's
     * animators are still replaced and the loop restarts. func must be a name given to setList.
     */
    public mArrayList showText(String func,boolean status) {
        stopInvalidateUpdate();
        int index = funcString.indexOf(func);
        mTextView textView = TextViewList[index];
        if (!status) {
            setAnim(textView,this.getTranslationX() + 15,textView.getWidth());
            if (VisibleTextViews.contains(textView)) {
                textView.setVisibility(View.GONE);
            }
        } else {
            setAnim(textView,textView.getWidth(),this.getTranslationX() + 15);
            if (!VisibleTextViews.contains(textView)) {
                textView.setVisibility(View.VISIBLE);
            }
        }
        invalidateUpdate();
        updateView();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the lines sit on top of the labels.
        super.dispatchDraw(canvas);
        int x = 0;
        int y = 0;
        // In Type 1, x and y hold the bottom-left corner of the previous row, and both being 0
        // marks the first row.
        switch (Type) {
            case 1:
                for (int i = 0; i < VisibleTextViews.size(); i++) {
                    mTextView textView = VisibleTextViews.get(i);
                    if (VisibleTextViews.contains(textView)) {
                        int height = textView.getHeight();
                        int textViewWidth = textView.getWidth();
                        int startX = textView.getLeft() + textViewWidth;
                        int x1 = textView.getLeft();
                        int y1 = textView.getTop();
                        Path path = new Path();
                        path.setFillType(Path.FillType.WINDING);
                        // Every row gets its right edge, a vertical line down the label's right
                        // side.
                        path.moveTo(startX, y1);
                        path.lineTo(startX, y1 + height);
                        paint.setColor(textView.getCurrentTextColor());
                        if (i < VisibleTextViews.size() - 1) {
                            // The first row also gets a top edge. Its left edge uses the label's
                            // translationX, so the frame follows the slide. Example: a row at left
                            // 100, top 0, height 40 and no translation leaves x=100 and y=40.
                            if (y == 0 && x == 0) {//第一个列表
                                paint.setColor(textView.getCurrentTextColor());
                                path.moveTo(x1 + textView.getTranslationX(), y1);
                                path.lineTo(startX, y1);
                                path.moveTo(x1 + textView.getTranslationX(), y1);
                                path.lineTo(x1 + textView.getTranslationX(), y1 + height);
                                x = x1 + (int) textView.getTranslationX();
                                y = y1 + height;
                            } else {
                                // Each later row joins the previous bottom-left corner to its own
                                // top-left corner. Continuing the example, a second row at left
                                // 140, top 40 draws a step from (100,40) to (140,40), then its
                                // left edge down to y 80.
                                path.moveTo(x, y);
                                path.lineTo(x1 + textView.getTranslationX(), y1);
                                path.moveTo(x1 + textView.getTranslationX(), y1);
                                path.lineTo(x1 + textView.getTranslationX(), y1 + height);
                                paint.setColor(textView.getCurrentTextColor());
                                x = x1 + (int) textView.getTranslationX();
                                y = y1 + height;
                            }
                        } else {
                            // The last row closes the frame with a bottom edge 2 px below the
                            // label. If it is also the only row, it gets a top edge drawn 2 px
                            // down as well.
                            if (y == 0 && x == 0) {
                                //如果是最后一个
                                path.moveTo(x1 + textView.getTranslationX(), y1 + 2);
                                path.lineTo(startX, y1 + 2);
                                path.moveTo(x1 + textView.getTranslationX(), y1);
                                path.lineTo(x1 + textView.getTranslationX(), y1 + height);
                                path.moveTo(x1 + textView.getTranslationX(), y1 + height + 2);
                                path.lineTo(startX, y1 + height + 2);
                            } else {
                                path.moveTo(x, y);
                                path.lineTo(x1 + textView.getTranslationX(), y1);
                                path.moveTo(x1 + textView.getTranslationX(), y1);
                                path.lineTo(x1 + textView.getTranslationX(), y1 + height);
                                path.moveTo(x1 + textView.getTranslationX(), y1 + height + 2);
                                path.lineTo(startX, y1 + height + 2);
                            }
                        }
                        // Each path holds only open line segments, so it shows as strokes of width
                        // 2.2 with the blur glow.
                        canvas.drawPath(path, paint);
                    }
                }
                break;
            case 2:
                for (int i1 = 0; i1 < VisibleTextViews.size(); i1++) {
                    mTextView textView = VisibleTextViews.get(i1);
                    if (VisibleTextViews.contains(textView)) {
                        int height = textView.getHeight();
                        // Type 2 draws only the right edge, set 2 px in from the label's right
                        // side.
                        int startX = textView.getLeft() + textView.getWidth() - 2;
                        int startY = textView.getTop();
                        Path path = new Path();
                        path.moveTo(startX, startY);
                        path.lineTo(startX, startY + height);
                        paint.setColor(textView.getCurrentTextColor());
                        canvas.drawPath(path, paint);
                    }
                }
                break;
            case 3:
                for (int i1 = 0; i1 < VisibleTextViews.size(); i1++) {
                    mTextView textView = VisibleTextViews.get(i1);
                    if (VisibleTextViews.contains(textView)) {
                        int height = textView.getHeight();
                        int width = textView.getWidth();
                        int startX = textView.getLeft() + textView.getWidth() - 2;
                        int x0 = textView.getLeft();
                        int y0 = textView.getTop();
                        Path path = new Path();
                        path.moveTo(startX, y0);
                        path.lineTo(startX, y0 + height);
                        paint.setColor(textView.getCurrentTextColor());
                        // Type 3 adds the left edge, shifted by translationX so that it moves with
                        // the slide.
                        path.moveTo(x0 + textView.getTranslationX(), y0);
                        path.lineTo(x0 + textView.getTranslationX(), y0 + height);
                        canvas.drawPath(path, paint);
                    }
                }
                break;
        }
    }
}

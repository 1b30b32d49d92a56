package dev.minecraft.pianaixel.Modules.UI;

import android.content.Context;
import android.view.View;

import dev.minecraft.pianaixel.ClickGUI.BaseMenu;
import dev.minecraft.pianaixel.ClickGUI.FuncLayout;
import dev.minecraft.pianaixel.ClickGUI.Launcher;
import dev.minecraft.pianaixel.Helper.nativeLibrary;
import dev.minecraft.pianaixel.View.ASeekBar;

public class Combat extends BaseMenu {
	private Context context;
	public Combat(Context context) {
		super(context,Launcher.isEnglish?"Combat":"攻击","http://203.0.113.10:4027/i/2025/03/15/67d5810f929de.png");
		this.context=context;
		addFunc(new FuncLayout(context,Launcher.isEnglish?"KillAura":"杀戮光环"){
				private float cpsValue=8;
				private float distance=3.8f;
				private int swing=1,mode=2,type=2,aimMode=2;

				{
					setConfig()
						.addSlider("CPS",0,50,0,cpsValue->{
							setCpsValue(cpsValue);
						})
						.addSlider("Distence",0,50f,0f,distance->{
							setDistance(distance);
						})
						.addKeyBindSwitch()
						.addSwitch("Swing", false, new View.OnClickListener() {
							boolean is=true;
							@Override
							public void onClick(View v) {
								setSwing(is?1:0);is=!is;
							}
						})
						.addSwitch("Aim", false, new View.OnClickListener() {
							boolean is=true;
							@Override
							public void onClick(View v) {
								setAimMode(is?1:0);is=!is;
							}
						})
						.addSwitch("Player", false, new View.OnClickListener() {
							boolean is=true;
							@Override
							public void onClick(View v) {
								setType(is?1:0);is=!is;
							}
						})
						.addSwitch("单体", false, new View.OnClickListener() {
							boolean is=true;

							@Override
							public void onClick(View v) {
								setMode(is?0:2);is=!is;
							}
						})
						.addSwitch("群体", false, new View.OnClickListener() {
							boolean is=true;

							@Override
							public void onClick(View v) {
								setMode(is?1:2);is=!is;
							}
						})
						.setBoolean(true);
				}

				public void setSwing(int swing){this.swing=swing;updateConfig();}

				private void updateConfig(){nativeLibrary.call("KillAura",getCpsValue(),getDistance(),getMode(),getType(),getAimMode(),getSwing()==1);}

				public void setAimMode(int aimMode){this.aimMode=aimMode;updateConfig();}
				public void setCpsValue(float cpsValue){this.cpsValue=cpsValue;updateConfig();}
				public void setDistance(float distance){this.distance=distance;updateConfig();}
				public void setMode(int mode){this.mode=mode;updateConfig();}
				public void setType(int type){this.type=type;updateConfig();}

				@Override
				public void keybindCall() {
					nativeLibrary.call("KillAura");
					Launcher.nm.add(getName(),getBoolean());
				}

				@Override
				public void Call() {
					nativeLibrary.call("KillAura");
					Launcher.nm.add(getName(),getBoolean());

				}

				public int getAimMode() { return aimMode;}
				public float getCpsValue() {return cpsValue;}
				public float getDistance() {return distance;}
				public int getMode() {return mode;}
				public int getSwing() {return swing;}
				public int getType() {return type;}
			});
		addFunc(new FuncLayout(context,Launcher.isEnglish?"InfiniteAura":"无限光环"){
				private float distance=128,cpsValue=1;

				{
					setConfig()
						.addKeyBindSwitch()
						.addSlider("CPS",0,50,0,cpsValue->{
							setCpsValue(cpsValue);
						})
						.addSlider("Distence",0,50f,0f,distance->{
							setDistance(distance);
						})
						.setBoolean(true);
				}

				private void updateConfig(){nativeLibrary.call("InfiniteAura",getCpsValue(),getDistance());}
				public void setDistance(float distance){this.distance=distance;updateConfig();}
				public void setCpsValue(float cpsValue){this.cpsValue=cpsValue;updateConfig();}

				@Override
				public void keybindCall() {
					nativeLibrary.call("InfiniteAura");
					Launcher.nm.add(getName(),getBoolean());
				}

				@Override
				public void Call() {
					nativeLibrary.call("InfiniteAura");
					Launcher.nm.add(getName(),getBoolean());

				}
				public float getCpsValue() {return cpsValue;}
				public float getDistance() {return distance;}
			});
		addFunc(new FuncLayout(context,Launcher.isEnglish?"AimBot":"自瞄"){
				private float range=10;
				private int mode=2;

				{
					setConfig()
						.addKeyBindSwitch()
						.addSlider("Range",0,50,0,range->{
							setRange(range);
						})
						.addSwitch("All", false, new View.OnClickListener() {
							boolean is=true;
							@Override
							public void onClick(View v) {
								setMode(is?0:1);is=!is;
							}
						})
						.setBoolean(true);
				}

				public void setRange(float range){this.range=range;updateConfig();}
				public void setMode(int mode){this.mode=mode;updateConfig();}

				private void updateConfig(){nativeLibrary.call("AimBot",getRange(),getMode());}

				@Override
				public void keybindCall() {
					nativeLibrary.call("AimBot");
					Launcher.nm.add(getName(),getBoolean());
				}

				@Override
				public void Call() {
					nativeLibrary.call("AimBot");
					Launcher.nm.add(getName(),getBoolean());

				}
				public int getMode() {return mode;}
				public float getRange() {return range;}
			});
		addFunc(new FuncLayout(context,Launcher.isEnglish?"HitBox":"碰撞箱"){
				private float range=15;
				private float sizeX=5,sizeY=5;
				private int mode=2;

				{
					setConfig()
						.addKeyBindSwitch()
						.addSlider("X",0,50f,getSizeX(),sizeX->{
							setSizeX(sizeX);
						})
						.addSlider("Y",0,50f,getSizeY(),sizeY->{
							setSizeY(sizeY);
						})
						.addSwitch("All", false, new View.OnClickListener() {
							boolean is=true;
							@Override
							public void onClick(View v) {
								setMode(is?0:1);is=!is;
							}
						})
						.setBoolean(true);
				}
				public void setRange(float range){this.range=range;updateConfig();}
				public void setSizeX(float sizeX){this.sizeX=sizeX;updateConfig();}
				public void setSizeY(float sizeY){this.sizeY=sizeY;updateConfig();}
				public void setMode(int mode){this.mode=mode;updateConfig();}

				private void updateConfig(){nativeLibrary.call("HitBox",getSizeX(),getSizeY(),getRange(),getMode());}

				@Override
				public void keybindCall() {
					nativeLibrary.call("HitBox");
					Launcher.nm.add(getName(),getBoolean());
				}
				@Override
				public void Call() {
					nativeLibrary.call("HitBox");
					Launcher.nm.add(getName(),getBoolean());
				}
				public int getMode() {return mode;}
				public float getRange() {return range;}
				public float getSizeX() {return sizeX;}
				public float getSizeY() {return sizeY;}
			});
		addFunc(new FuncLayout(context,Launcher.isEnglish?"LockBack":"锁背暗杀"){
				private float distance=20,radius=2.5f,
						height_offset=0.5f;
				private int mode=1,target=2;
				{
					setConfig()
						.addKeyBindSwitch()
						.addSlider("Radius",0,50,0,radius->{
							setRadius(radius);
						})
						.addSlider("Distence",0,50,0,distance->{
							setDistance(distance);
						})
						.addSlider("Height",0,50,0,height_offset->{
							setHeight_offset(height_offset);
						})
						.addSwitch("TP", false, new View.OnClickListener() {
							boolean is=true;
							@Override
							public void onClick(View v) {
								setMode(is?0:1);is=!is;
							}
						})
						.setBoolean(true);
				}

				public void setTarget(int target){this.target=target;updateConfig();}
				public void setDistance(float distance){this.distance=distance;updateConfig();}
				public void setRadius(float radius){this.radius=radius;updateConfig();}
				public void setHeight_offset(float height_offset){this.height_offset=height_offset;updateConfig();}
				public void setMode(int mode){this.mode=mode;updateConfig();}

				public void updateConfig(){nativeLibrary.call("LockBack",getRadius(),getHeight_offset(),getDistance(),getTarget(),getMode());}
				@Override
				public void keybindCall() {
					nativeLibrary.call("LockBack");
					Launcher.nm.add(getName(),getBoolean());
				}

				@Override
				public void Call() {
					nativeLibrary.call("LockBack");
					Launcher.nm.add(getName(),getBoolean());
				}

				public float getDistance() {return distance;}
				public float getHeight_offset() {return height_offset;}
				public int getMode() {return mode;}
				public float getRadius() {return radius;}
				public int getTarget() {return target;}
			});
		addFunc(new FuncLayout(context,Launcher.isEnglish?"Surround":"环绕"){
				private float distance=20,radius=2.5f,mHeight=2.5f,speed=10;
				private int tpMode=1,attack=2;

				{
					setConfig()
						.addKeyBindSwitch()
						.addSlider("Distence",0,50,0,distance->{
							setDistance(distance);
						})
						.addSlider("Height",0,50,0,mHeight->{
							setmHeight(mHeight);
						})
						.addSlider("Speed",0,50,0,speed->{
							setSpeed(speed);
						})
						.addSwitch("TP", false, new View.OnClickListener() {
							boolean is=true;
							@Override
							public void onClick(View v) {
								setTpMode(is?0:1);is=!is;
							}
						})
						.setBoolean(true);
				}

				public void setDistance(float distance){this.distance=distance;updateConfig();}
				public void setRadius(float radius){this.radius=radius;updateConfig();}
				public void setSpeed(float speed){this.speed=speed;updateConfig();}
				public void setAttack(int attack){this.attack=attack;updateConfig();}
				public void setmHeight(float mHeight){this.mHeight=mHeight;updateConfig();}
				public void setTpMode(int tpMode){this.tpMode=tpMode;updateConfig();}

				public void updateConfig(){nativeLibrary.call("Surround",getSpeed(),getRadius(),getmHeight(),getDistance(),getAttack(),getTpMode());}
				@Override
				public void keybindCall() {
					nativeLibrary.call("Surround");
					Launcher.nm.add(getName(),getBoolean());
				}

				@Override
				public void Call() {
					nativeLibrary.call("Surround");
					Launcher.nm.add(getName(),getBoolean());
				}

				public int getAttack() {return attack;}
				public float getDistance() {return distance;}
				public float getRadius() {return radius;}
				public float getSpeed() {return speed;}
				public int getTpMode() {return tpMode;}
				public float getmHeight() {return mHeight;}
			});
		addFunc(new FuncLayout(context,Launcher.isEnglish?"ChestAura":"箱子光环"){
				private float distance=20;

				{
					setConfig()
						.addKeyBindSwitch()
						.addSlider("Distence",0,50,0,distance->{
							setDistance(distance);
						})
						.setBoolean(true);
				}

				public void setDistance(float distance){this.distance=distance;updateConfig();}

				public void updateConfig(){nativeLibrary.call("ChestAura",getDistance());}

				@Override
				public void keybindCall() {
					nativeLibrary.call("ChestAura");
					Launcher.nm.add(getName(),getBoolean());
				}

				@Override
				public void Call() {
					nativeLibrary.call("ChestAura");
					Launcher.nm.add(getName(),getBoolean());
				}

				public float getDistance() {return distance;}
			});
		addFunc(new FuncLayout(context,Launcher.isEnglish?"ChestStealer":"箱子小偷"){
				private int delay=7;

				{
					setConfig()
						.addKeyBindSwitch()
						.addSlider("Delay",0,50,0,new ASeekBar.OnValueChangedListener(){
							@Override
							public void onValueChanged(float value) {
								setDelay((int)value);
							}
						})
						.setBoolean(true);
				}

				public void setDelay(int delay){this.delay=delay;updateConfig();}

				public void updateConfig(){nativeLibrary.call("ChestStealer",getDelay());}

				@Override
				public void keybindCall() {
					nativeLibrary.call("ChestStealer");
					Launcher.nm.add(getName(),getBoolean());
				}

				@Override
				public void Call() {
					nativeLibrary.call("ChestStealer");
					Launcher.nm.add(getName(),getBoolean());
				}
				public int getDelay() {return delay;}
			});
		addFunc(new FuncLayout(context,Launcher.isEnglish?"Velocity":"抗击退"){
				private float xModifier=0,yModifier=0;

				{
					setConfig()
						.addKeyBindSwitch()
						.addSlider("xModifier",0,50f,0f,new ASeekBar.OnValueChangedListener(){
							@Override
							public void onValueChanged(float value) {
								setxModifier(value);
							}
						})
						.addSlider("yModifier",0,50f,0f,new ASeekBar.OnValueChangedListener(){
							@Override
							public void onValueChanged(float value) {
								setyModifier(value);
							}
						})
						.setBoolean(true);
				}

				public void setxModifier(float xModifier){this.xModifier=xModifier;updateConfig();}
				public void setyModifier(float yModifier){this.yModifier=yModifier;updateConfig();}

				public void updateConfig(){nativeLibrary.call("Velocity",getxModifier(),getyModifier());}

				@Override
				public void keybindCall() {
					nativeLibrary.call("Velocity");
					Launcher.nm.add(getName(),getBoolean());
				}

				@Override
				public void Call() {
					nativeLibrary.call("Velocity");
					Launcher.nm.add(getName(),getBoolean());
				}
				public float getxModifier() {return xModifier;}
				public float getyModifier() {return yModifier;}
			});
		addFunc(new FuncLayout(context,Launcher.isEnglish?"SpinAttack":"激流杀戮"){
				{
					setConfig()
						.addKeyBindSwitch()
						.setBoolean(true);
				}

				@Override
				public void keybindCall() {
					nativeLibrary.call("SpinAttack");
					Launcher.nm.add(getName(),getBoolean());
				}

				@Override
				public void Call() {
					nativeLibrary.call("SpinAttack");
					Launcher.nm.add(getName(),getBoolean());
				}
			});
	}
}

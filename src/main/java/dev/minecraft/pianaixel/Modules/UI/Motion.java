package dev.minecraft.pianaixel.Modules.UI;

import android.content.Context;
import android.view.View;

import dev.minecraft.pianaixel.ClickGUI.BaseMenu;
import dev.minecraft.pianaixel.ClickGUI.FuncLayout;
import dev.minecraft.pianaixel.ClickGUI.Launcher;
import dev.minecraft.pianaixel.Helper.nativeLibrary;

public class Motion extends BaseMenu {
	private Context context;
	public Motion(Context context) {
		super(context,Launcher.isEnglish?"Motion":"移动","http://203.0.113.10:4027/i/2025/03/15/67d5811e1abd5.png");
		this.context=context;
		addFunc(new FuncLayout(context,Launcher.isEnglish?"AirJump":"空气跳"){
				{
					setConfig()
						.addKeyBindSwitch()
						.setBoolean(true);
				}

				@Override
				public void keybindCall() {
					nativeLibrary.call("AirJump");
					Launcher.nm.add(getName(),getBoolean());
				}

				@Override
				public void Call() {
					nativeLibrary.call("AirJump");
					Launcher.nm.add(getName(),getBoolean());
				}
			});
		addFunc(new FuncLayout(context,Launcher.isEnglish?"Fly":"飞行"){
				private float speed=1;
				private int mode=0;

				{
					setConfig()
						.addSlider("Speed",0f,50f,0f,speed->setSpeed(speed))
						.addKeyBindSwitch()
						.addSwitch("BJD",false,new View.OnClickListener(){
							boolean is=true;
							@Override
							public void onClick(View v) {
								setMode(is?2:0);is=!is;
							}
						})
						.addSwitch("HYT",false,new View.OnClickListener(){
							boolean is=true;
							@Override
							public void onClick(View v) {
								setMode(is?1:0);is=!is;
							}
						})
						.setBoolean(true);
				}

				public void setSpeed(float speed){this.speed=speed;updateConfig();}

				public void setMode(int mode){this.mode=mode;updateConfig();}

				public void updateConfig(){nativeLibrary.call("Fly",getSpeed(),getMode());}

				@Override
				public void keybindCall() {
					nativeLibrary.call("Fly");
					Launcher.nm.add(getName(),getBoolean());
				}

				@Override
				public void Call() {
					nativeLibrary.call("Fly");
					Launcher.nm.add(getName(),getBoolean());
				}
				public int getMode() {return mode;}
				public float getSpeed() {return speed;}
			});
		addFunc(new FuncLayout(context,Launcher.isEnglish?"JetPack":"喷气背包"){
				private float speed=1;

				{
					setConfig()
						.addSlider("Speed",0f,50f,0f,speed->setSpeed(speed))
						.addKeyBindSwitch()
						.setBoolean(true);
				}

				public void setSpeed(float speed){this.speed=speed;updateConfig();}

				public void updateConfig(){nativeLibrary.call("JetPack",getSpeed());}

				@Override
				public void keybindCall() {
					nativeLibrary.call("JetPack");
					Launcher.nm.add(getName(),getBoolean());
				}

				@Override
				public void Call() {
					nativeLibrary.call("JetPack");
					Launcher.nm.add(getName(),getBoolean());
				}
				public float getSpeed() {return speed;}
			});
		addFunc(new FuncLayout(context,Launcher.isEnglish?"bHop":"兔子跳"){
				private float speed=1;

				{
					setConfig()
						.addSlider("Speed",0f,50f,0f,speed->setSpeed(speed))
						.addKeyBindSwitch()
						.setBoolean(true);
				}

				public void setSpeed(float speed){this.speed=speed;updateConfig();}

				public void updateConfig(){nativeLibrary.call("bHop",getSpeed());}

				@Override
				public void keybindCall() {
					nativeLibrary.call("bHop");
					Launcher.nm.add(getName(),getBoolean());
				}

				@Override
				public void Call() {
					nativeLibrary.call("bHop");
					Launcher.nm.add(getName(),getBoolean());
				}
				public float getSpeed() {return speed;}
			});
		addFunc(new FuncLayout(context,Launcher.isEnglish?"AutoSprint":"自动疾跑"){
				{
					setConfig()
						.addKeyBindSwitch()
						.setBoolean(true);
				}

				@Override
				public void keybindCall() {
					nativeLibrary.call("AutoSprint");
					Launcher.nm.add(getName(),getBoolean());
				}

				@Override
				public void Call() {
					nativeLibrary.call("AutoSprint");
					Launcher.nm.add(getName(),getBoolean());
				}
			});
	}
}

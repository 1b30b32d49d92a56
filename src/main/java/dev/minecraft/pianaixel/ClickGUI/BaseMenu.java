package dev.minecraft.pianaixel.ClickGUI;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import dev.minecraft.pianaixel.View.TView;
import dev.minecraft.pianaixel.View.Ttext;
import dev.minecraft.pianaixel.View.local;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * One menu panel: a header with the icon and the title, then its modules.
 */
public class BaseMenu extends TView {
	
	/**
	 * Setting (a Java system property) that puts another host, such as "127.0.0.1:8080", in place
	 * of the one the icon URLs name.
	 */
	public static final String ICON_HOST = "pianaixel.iconHost";
	private Context context;
	/**
	 * Names of the modules added, in order, for the list of modules that are on.
	 */
	public final ArrayList<String> funcNames = new ArrayList<>();
	
	public BaseMenu(Context context, String title, String iconUrl) {
		super(context);
		this.context = context;
		WH((int) (local.W() * 0.13), WRAP_CONTENT)
		.setBgD("#242424", 20, "TB", 0)
		.gravity("CT")
		.ori(1);
		((LinearLayout.LayoutParams) getLayoutParams()).setMargins(20, 20, 0, 0);
		setPadding(0, 0, 0, 15);
		
		TView header = new TView(context)
		.WH(MATCH_PARENT, (int) (local.H() * 0.1))
		.gravity("CC")
		.ori(0)
		.children(this);
		ImageView icon = new ImageView(context);
		icon.setLayoutParams(new LinearLayout.LayoutParams((int) (local.H() * 0.06), (int) (local.H() * 0.06)));
		header.addView(icon);
		new Ttext(context)
		.Text(" " + title)
		.Color("#e0e0e0")
		.Size(15)
		.gravity("CC")
		.children(header);
		loadIcon(icon, iconUrl);
	}
	
	// Fetched off the main thread and set on it; a failure leaves the header without an icon.
	private static void loadIcon(ImageView icon, String iconUrl) {
		String host = System.getProperty(ICON_HOST);
		String url = host == null ? iconUrl : iconUrl.replaceFirst("//[^/]+", "//" + host);
		Handler handler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				try (InputStream in = connection.getInputStream()) {
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					if (bitmap != null) {
						handler.post(() -> icon.setImageBitmap(bitmap));
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}).start();
	}
	
	public void addFunc(FuncLayout func) {
		addView(func);
		funcNames.add(func.getName());
	}
	
	// A thin divider.
	public void addLine() {
		new TView(context)
		.WH(MATCH_PARENT, 2)
		.setBgD("#434343", 0, "TB", 0)
		.children(this);
	}
}

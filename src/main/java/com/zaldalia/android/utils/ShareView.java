/*
 * Builds an off-screen share card from a main picture, an avatar, a code image and a name, then
 * renders it to a bitmap. setData loads the three images in parallel. A worker thread reads the
 * main picture's size over HTTP and scales its view height to the screen width, then the handler
 * starts a Glide load; the avatar and code image go through Universal Image Loader. Each finished
 * load appends to a shared list, and a load that brings it to three calls the static
 * anInterface.shareCode() when Constant.isPost is non-empty. createImage relies on the imageSize
 * stored by that worker step.
 */
package com.zaldalia.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaldalia.android.R;
import com.zaldalia.android.view.CircleImageView;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShareView extends FrameLayout {
	private CircleImageView shareAvator;
	private TextView shareName;
	private ImageView shareImg;
	private ImageView shareCode;
	private ScrollView scrollView;
    private int IMAGE_WIDTH = 720;
    private int IMAGE_HEIGHT = 1280;
	private View layout;
    /**
     * Width and height of the main picture as read by getImgWH in setData; it stays null until
     * that succeeds, and createImage needs it.
     */
    private int[] imageSize;
    /**
     * Load flags for the avatar, code image and main picture; getContent reports true only when
     * all three are set.
     */
    private boolean avatar = false;
    private boolean code = false;
    private boolean img = false;

    public static void setAnInterface(shareInterface anInterface) {
        ShareView.anInterface = anInterface;
    }

    /**
     * Static, so one listener serves every instance; it is called once the three image loads have
     * finished.
     */
    public static shareInterface anInterface;

	public ShareView(Context context) {
		super(context);
		init();
	}

    private void init() {
		layout = View.inflate(getContext(), R.layout.share_view_layout, this);
		scrollView = layout.findViewById(R.id.scrolls);
		shareImg = layout.findViewById(R.id.share_img);
		shareAvator = layout.findViewById(R.id.share_avator);
		shareCode = layout.findViewById(R.id.share_code);
		shareName = layout.findViewById(R.id.share_name);

	}

    public void setData(String imgs, String url, String code, String name) {
        // Counts completed image loads across the three callbacks; it is new per call, so
        // completions from an earlier setData never count toward this one.
        List list = new ArrayList();
		Log.e("數據", imgs + "," + url + "," + code + "," + name);

        // 去掉首尾各一个字符
        String imgsSubstring = imgs.substring(0, imgs.length() - 1);
        // Drops the first and last characters of imgs, e.g. "xabcx" gives "abc"; an empty imgs
        // throws StringIndexOutOfBoundsException.
        final String imgUrl = imgsSubstring.substring(1, imgsSubstring.length());
        // Unescapes "\/" sequences in the avatar URL into plain slashes.
        url = url.replace("\\/", "/");

        Log.e("數據", imgUrl + "," + url + "," + code + "," + name);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //获取图片 的宽高
                    imageSize = getImgWH(imgUrl);

                    // The scale is screen width over picture width, rounded to two places, plus
                    // 0.01: a 1080 px screen and a 720 px picture give 1.5, then 1.51. A zero
                    // width makes the quotient infinite, which BigDecimal rejects, ending in the
                    // catch.
                    BigDecimal bigDecimal = new BigDecimal((float) ScreenUtils.getScreenWidth(getContext()) / imageSize[0]);
                    double scale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + 0.01;
                    Log.e("宽高", new Gson().toJson(imageSize) + "," + ScreenUtils.getScreenWidth(getContext()) + "," + scale);

                    // Continuing the example, a 1280 px tall picture gets a view height of
                    // (int)(1280 × 1.51) = 1932. The layout change is posted to the handler so the
                    // view is touched on the thread that owns it.
                    final int height = (int) (imageSize[1] * scale);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shareImg.getLayoutParams();

                            layoutParams.height = height;
                            shareImg.setLayoutParams(layoutParams);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("宽高", e.toString());
                    // After a failure the main picture is never requested, so the completion list
                    // cannot reach three and shareCode is not called.
                    return;
                }

                // Assigned before the message is sent, so the handler always finds a target when
                // it starts the Glide load.
                simpleTarget = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
						img = true;
						list.add("onLoadingComplete");
						// Only the third completed load, whichever image it is, triggers the share
						// callback.
						if (list.size() == 3) {
							Log.e("加载图片", "onLoadingComplete");
                            shareImg.setImageBitmap(resource);
                            //分享名片
                            if (!TextUtils.isEmpty(Constant.isPost)) {
                                anInterface.shareCode();
                            }
							Log.e("wancheng", "2222222222");
						}
                        // Sets the bitmap on every delivery, whether or not the other two loads
                        // have finished.
                        ShareView.this.shareImg.setImageBitmap(resource);
                    }
                };

                //在子线程中发送消息
                Message msg = new Message();
                msg.what = 1;//标志消息的标志
                msg.obj = imgUrl;
                handler.sendMessage(msg);
            }
        }).start();

        shareName.setText(name);

        ImageLoader.getInstance().displayImage(url, shareAvator, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
                Log.e("加载图片", "onLoadingStarted");
                // A started or failed avatar load clears the flag, so getContent stays false until
                // a load completes.
                avatar = false;
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Log.e("加载图片", "onLoadingFailed");
                avatar = false;
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                avatar = true;
                list.add("onLoadingComplete");
                if (list.size() == 3) {
                    Log.e("加载图片", "onLoadingComplete");
                    //分享名片
                    if (!TextUtils.isEmpty(Constant.isPost)) {
                        anInterface.shareCode();
                        Log.e("wancheng", "333333333333");
                    }

                }
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
                Log.e("加载图片", "onLoadingCancelled");
            }
		});

        ImageLoader.getInstance().displayImage(code, shareCode, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                Log.e("加载图片", "onLoadingStarted");
                ShareView.this.code = false;
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Log.e("加载图片", "onLoadingFailed");
                ShareView.this.code = false;
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ShareView.this.code = true;
				list.add("onLoadingComplete");
                if (list.size() == 3) {
                    Log.e("加载图片", "onLoadingComplete");
                    //分享名片
                    if (!TextUtils.isEmpty(Constant.isPost)) {
                        anInterface.shareCode();
                        Log.e("wancheng", "44444444444");
                    }
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                Log.e("加载图片", "onLoadingCancelled");
            }
        });
	}


	//获取网络图片的宽高
	public static int[] getImgWH(String path) throws Exception {
		// Downloads and fully decodes the picture just to read its size, then recycles the bitmap.
		// If the body is not a decodable image, decodeStream returns null and the next line
		// throws; setData's catch absorbs this.
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setDoInput(true);
		conn.connect();
		InputStream is = conn.getInputStream();
		int[] wh = new int[2];
		try {
			Bitmap bmp = BitmapFactory.decodeStream(is);
			wh[0] = bmp.getWidth();
			wh[1] = bmp.getHeight();
			bmp.recycle();
		} finally {
			closeQuietly(is);
			conn.disconnect();
		}
		return wh;
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}


	/*
	将图片缓存到本地
	 */
	private File getImageBitmap(String url) {
		// Streams the URL into pic.jpg at the root of external storage, overwriting any earlier
		// copy, and returns null if any I/O step fails. The finally block closes the streams
		// again, which is harmless after the explicit closes.
		URL imgUrl = null;
		File file = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			imgUrl = new URL(url);
			conn = (HttpURLConnection) imgUrl.openConnection();
			conn.setRequestMethod("GET");
			conn.connect();
			is = conn.getInputStream();
			file = new File(Environment.getExternalStorageDirectory(), "pic.jpg");
			fos = new FileOutputStream(file);

			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
			}
			is.close();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			file = null;
		} finally {
			closeQuietly(is);
			closeQuietly(fos);
			if (conn != null) {
				conn.disconnect();
			}
		}
		return file;

	}

	//异步加载本地图片
	class ShowLongImgAsyncTask extends AsyncTask<String, Void, File> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			shareImg.setImageBitmap(null);
		}

		@Override
		protected void onPostExecute(File file) {
			super.onPostExecute(file);
			if (file != null) {
				// Decodes on the UI thread at full resolution, since a sample size of 1 does no
				// downscaling.
				Bitmap bitmap0 = BitmapFactory.decodeFile(file.getAbsolutePath(), getBitmapOption(1));
				shareImg.setImageBitmap(bitmap0);
			} else {
				System.out.println("---------文件为null-----------");
			}
		}

		@Override
		protected File doInBackground(String... params) {

			File bitmap = getImageBitmap(params[0]);
			return bitmap;
		}
	}

	//设置加载图片的格式
	private BitmapFactory.Options getBitmapOption(int inSampleSize) {
		System.gc();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inSampleSize = inSampleSize;
		return options;
	}

	/**
	 * True only once the avatar, code image and main picture have each completed a load.
	 */
	public boolean getContent() {
		return code && img && avatar;
	}

	//动态生成图片
	public Bitmap createImage() {
		// Reads imageSize, so setData's size fetch must have succeeded first. A first
		// unconstrained measure lets the children report their natural sizes.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);

		//重新测量
		layout.measure(w, h);

		BigDecimal bigDecimal = new BigDecimal((float) ScreenUtils.getScreenWidth(getContext()) / imageSize[0]);
		// Uses a 0.04 margin instead of setData's 0.01. With the 1080 over 720 example the scale
		// is 1.54, giving a width of 1108 and a height of 1971 plus 10, so 1981.
		double scale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + 0.04;
        IMAGE_WIDTH = (int) (imageSize[0] * scale);
        IMAGE_HEIGHT = (int) (imageSize[1] * scale) + 10;

        w = MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY);
		h = MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY);
		this.measure(w, h);
		// Laying out at the exact size gives the scroll view's children real heights to sum below.
		this.layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);// 放在需要截图的view里面

		//测量真实高度
		int realIHeight = 0;
		// The bitmap height is the sum of the scroll view's child heights, so the bitmap spans the
		// scroll content rather than the card height.
		for (int i = 0; i < scrollView.getChildCount(); i++) {
			realIHeight += scrollView.getChildAt(i).getHeight();
		}


		//构建图片
		Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(),
				realIHeight, Bitmap.Config.RGB_565);
		// RGB_565 has no alpha channel, so the canvas is painted white before the scroll view
		// draws onto it.
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		//绘制图片
		scrollView.draw(canvas);
		return bitmap;

	}

	/**
	 * Created without a Looper argument, so it runs on the thread that constructed this view;
	 * message 1 carries the main picture's URL for Glide.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				String imgurl = (String) msg.obj;
				Glide.with(getContext()).asBitmap().load(imgurl).into(simpleTarget);
				Log.e("wancheng", "11111111111111");
			}
		}
	};
	private SimpleTarget<Bitmap> simpleTarget;

	/**
	 * Callback fired when all three share-card images have loaded and Constant.isPost is
	 * non-empty.
	 */
	public interface shareInterface {
		void shareCode();
	}
}

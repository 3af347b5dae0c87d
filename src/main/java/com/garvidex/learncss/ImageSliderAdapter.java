/*
 * Makes one ViewPager page per entry of imageUrls: an ImageView scaled with CENTER_CROP, added to
 * the container and returned. The image is fetched by handing AppController.addToRequestQueue an
 * object built on the page's URL. Its a(j) override decodes the bytes in the response's b field
 * into a Bitmap, and its b(Bitmap) override puts that bitmap on the view. imageUrls and linkUrls
 * are paired by index, and a tap on a page opens its link with ACTION_VIEW.
 */
package com.garvidex.learncss;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a.a.j;
import com.a.a.n;
import com.a.a.p;
import com.a.a.u;

import java.util.ArrayList;

//one page for each ad image; a tap on a page opens the ad's link
public class ImageSliderAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> imageUrls;
    private ArrayList<String> linkUrls;

    public ImageSliderAdapter(Context context, ArrayList<String> imageUrls, ArrayList<String> linkUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.linkUrls = linkUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured separately for each page, so linkUrls needs an entry at
                // every index below getCount, or the tap fails in get.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrls.get(position))));
            }
        });

        //fetch the image off the main thread
        AppController.getInstance().addToRequestQueue(new n<Bitmap>(0, imageUrls.get(position), new p.a() {
            @Override
            public void a(u error) {

            }
        }) {
            @Override
            protected p<Bitmap> a(j response) {
                return p.a(BitmapFactory.decodeByteArray(response.b, 0, response.b.length), null);
            }

            @Override
            protected void b(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        });

        container.addView(imageView);
        return imageView;
    }
}

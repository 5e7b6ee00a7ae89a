/*
 * Feeds a RecyclerView grid with square image cells loaded from a list of URLs through Picasso.
 * Tapping a cell queues that image with the system DownloadManager, but only when the shared flag
 * Constants.allowDownload is exactly "Yes"; otherwise it shows a refusal toast. The flag is read
 * at tap time, not when the adapter is built, so a change to the flag takes effect on the next
 * tap.
 */
package com.pelsator.gnanyog.adapters;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelsator.gnanyog.Glob;
import com.pelsator.gnanyog.R;
import com.pelsator.gnanyog.activitys.Constants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CelebrationRecyclerAdapter extends RecyclerView.Adapter<CelebrationRecyclerAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<String> imageUrls;

    public CelebrationRecyclerAdapter(Activity activity, ArrayList<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_celeb;

        public MyViewHolder(ImageView view) {
            super(view);
            iv_celeb = view;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A third of the display width gives three square cells per row. For example, a
        // 1080-pixel-wide screen gives 360 × 360 cells.
        int size = Glob.getDisplayWidth(activity) / 3;
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // Center crop fills the square cell whatever the image's aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new MyViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String imageUrl = imageUrls.get(position);
        Picasso.with(activity).load(imageUrl).placeholder(R.drawable.ic_image_placeholder).into(holder.iv_celeb);
        // The listener is set on every bind because holders are recycled, and each bind captures
        // this position's URL.
        holder.iv_celeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(imageUrl);
            }
        });
    }

    private void download(String imageUrl) {
        // The match is exact and case-sensitive, so "yes" is refused, as is the default "No".
        if (!Constants.allowDownload.equals("Yes")) {
            Toast.makeText(activity, "Download is not allowed", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = Uri.parse(imageUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file keeps the URL's last path segment as its name. For example,
        // ".../Galaryimages/g2.png" is saved as g2.png in the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        // The toast confirms only that the download was queued. The notification set above reports
        // when it completes.
        Toast.makeText(activity, "Downloading " + uri.getLastPathSegment(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }
}

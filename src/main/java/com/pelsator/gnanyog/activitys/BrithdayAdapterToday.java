/*
 * Shows today's birthday entries in a RecyclerView, one row per entry with name, standard,
 * division and a photo. A caller passes a whole list to addAll, which swaps the backing list and
 * asks the view to redraw. onCreateViewHolder inflates each row, and onBindViewHolder fills it
 * from the entry at that position. While binding, it picks the name font from the entry's
 * LanguageFont value and loads the photo with Picasso from the server's student folder.
 */
package com.pelsator.gnanyog.activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.pelsator.gnanyog.R;

import java.util.ArrayList;
import java.util.List;

public class BrithdayAdapterToday extends RecyclerView.Adapter<BrithdayAdapterToday.MyViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 until addAll is called.
     */
    private List<BrithdayPoJO.BirthdayDetail> birthdayList = new ArrayList<>();
    Animation animFadein;
    private String product_id;
    private Activity activity;
    private LayoutInflater layoutInflater;
    private ProgressDialog pDialog;


    /**
     * The activity is kept because binding needs its assets for the fonts and Picasso needs it as
     * a context.
     */
    public BrithdayAdapterToday(Activity activity) {
        this.activity = activity;
        layoutInflater = LayoutInflater.from(activity);
    }

    /**
     * Finds the four row views once per inflated row, so rebinding a recycled row does not search
     * the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_std,tv_div;
        ImageView iv_student;

        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_std = view.findViewById(R.id.tv_std);
            tv_div = view.findViewById(R.id.tv_div);
            iv_student = view.findViewById(R.id.iv_student);
        }
    }


    /**
     * Keeps the caller's list reference rather than a copy, and redraws every row; birthdays must
     * not be null, since getItemCount calls size() on it.
     */
    public void addAll(List<BrithdayPoJO.BirthdayDetail> birthdays) {
        birthdayList = birthdays;
        notifyDataSetChanged();
    }

    @Override
    public BrithdayAdapterToday.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_brith_today, parent, false);

        return new BrithdayAdapterToday.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(BrithdayAdapterToday.MyViewHolder holder, final int position) {
        holder.tv_name.setText(birthdayList.get(position).sName);
        holder.tv_std.setText(birthdayList.get(position).std);
        holder.tv_div.setText(birthdayList.get(position).div);

        // String.valueOf turns a null LanguageFont into the text "null", so a missing value falls
        // to the default branch instead of throwing.
        if (String.valueOf(birthdayList.get(position).LanguageFont).equals("NILKANTH")){
            Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/NILKANTH.TTF");
            holder.tv_name.setTypeface(font);
            holder.tv_name.setTextSize(18);
            // Re-applies bold on top of the face just loaded from assets, because the earlier
            // setTypeface call replaced the whole typeface.
            holder.tv_name.setTypeface(holder.tv_name.getTypeface(), Typeface.BOLD);
        }else if(String.valueOf(birthdayList.get(position).LanguageFont).equals("ANUJA")){
            Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/ANUJA.TTF");
            holder.tv_name.setTypeface(font);
            holder.tv_name.setTextSize(18);
            holder.tv_name.setTypeface(holder.tv_name.getTypeface(), Typeface.BOLD);
        }else {
            // Resetting face and size here matters because rows are recycled: a row first bound
            // with NILKANTH or ANUJA would otherwise keep that font and size 18.
            holder.tv_name.setTypeface(Typeface.DEFAULT);
            holder.tv_name.setTextSize(14);
        }


            // The entry holds only a file name, which is appended to the fixed student folder
            // path; the placeholder shows until the photo loads.
            String image = birthdayList.get(position).image;
            Picasso.with(activity).load("http://portal.example/Schools/portal.example/Student/" + image).placeholder(R.drawable.ic_if_user_1287507).into(holder.iv_student);


    }

    @Override
    public int getItemCount() {
        return birthdayList.size();
    }

}

/*
 * Shows menu items as cards, each with a name, a price, an optional discounted price and an image
 * loaded with Picasso. Rows are string maps passed to setUpdateData, which replaces the list and
 * redraws every row. onBindViewHolder reads fixed keys from each map and wires a card tap to the
 * listener. The tap reports the item id and the map's own "pos" value. The two colors and the
 * fallback icon are resolved once in the constructor and reused on every bind.
 */
package com.adapter.files.deliverAll;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.general.files.GeneralFunctions;
import com.fenlelin.foodkiosk.R;
import com.squareup.picasso.Picasso;
import com.view.MTextView;
import com.view.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class FoodMenuAdapter extends RecyclerView.Adapter<FoodMenuAdapter.MyViewHolder> {

    private Context mContext;
    private GeneralFunctions generalFunc;
    private final int grayColor;
    private final int imageBackColor;
    private final Drawable noIcon;

    private ArrayList<HashMap<String, String>> list = new ArrayList<>();

    private OnItemClickListener mItemClickListener;

    public FoodMenuAdapter(Context mContext, GeneralFunctions generalFunc, OnItemClickListener mItemClickListener) {
        this.mContext = mContext;
        this.generalFunc = generalFunc;
        this.mItemClickListener = mItemClickListener;
        // Looked up once here so each bind reuses the same values instead of resolving resources
        // per row.
        this.grayColor = mContext.getResources().getColor(R.color.gray);
        this.noIcon = mContext.getResources().getDrawable(R.mipmap.ic_no_icon);
        this.imageBackColor = mContext.getResources().getColor(R.color.appThemeColor_1);
    }

    @NonNull
    @Override
    public FoodMenuAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_food_menu, parent, false);
        return new FoodMenuAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FoodMenuAdapter.MyViewHolder holder, int position) {

        final HashMap<String, String> mapData = list.get(position);
        holder.txtFoodMenuName.setText(mapData.get("vItemType"));
        
        String StrikeoutPriceConverted = mapData.get("StrikeoutPriceConverted");
        // A "Yes" flag shows the strikeout price struck through in gray, with the discounted price
        // shown below it. Any other value shows the same price unstruck in the theme color and
        // hides the offer line. Both branches set or clear the strike flag explicitly because a
        // recycled holder keeps the paint flags of the row it showed before. The
        // "fOfferAmtNotZero" key must be present, since equalsIgnoreCase is called on its value.
        if(mapData.get("fOfferAmtNotZero").equalsIgnoreCase("Yes")){
            holder.txtFoodMenuPrice.setText(StrikeoutPriceConverted);
            holder.txtFoodMenuPrice.setPaintFlags(holder.txtFoodMenuPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txtFoodMenuPrice.setTextColor(grayColor);

            holder.txtOfferPrice.setText(mapData.get("fDiscountPricewithsymbolConverted"));
            holder.txtOfferPrice.setVisibility(View.VISIBLE);
        }else {
            holder.txtFoodMenuPrice.setTextColor(imageBackColor);
            holder.txtFoodMenuPrice.setText(StrikeoutPriceConverted);
            holder.txtFoodMenuPrice.setPaintFlags(holder.txtFoodMenuPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txtOfferPrice.setVisibility(View.GONE);
        }

        String vImage = mapData.get("vImageResized");
        boolean isImageNotBlank = vImage != null && !TextUtils.isEmpty(vImage);
        if (isImageNotBlank) {
            holder.menuImage.setVisibility(View.VISIBLE);
        }
        // A blank image path loads an unreachable URL so the error icon is shown
        Picasso.get().load(isImageNotBlank ? vImage : "https://www.test.com/ghg")
                .placeholder(R.mipmap.ic_no_icon)
                .error(noIcon).into(holder.menuImage);
        // Each row sets its own image height from "heightOfImage", so cards can differ in height.
        // The cast requires the image's parent to be a LinearLayout.
        LinearLayout.LayoutParams menuImageParam = (LinearLayout.LayoutParams) holder.menuImage.getLayoutParams();
        menuImageParam.height = GeneralFunctions.parseIntegerValue(0, mapData.get("heightOfImage"));
        holder.menuImage.setLayoutParams(menuImageParam);

        // The tap reports the map's "pos" value, not the adapter position, so the listener gets
        // whatever index the data supplier stored. mapData is captured at bind time, so a recycled
        // card reports the row it currently shows.
        holder.cardArea.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onMenuItemClickList(mapData.get("iFoodMenuId"),
                        GeneralFunctions.parseIntegerValue(0, mapData.get("pos")));
            }
        });

    }

    /**
     * The given list is stored by reference, not copied. notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void setUpdateData(ArrayList<HashMap<String, String>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, looked up once per inflated layout, so binds avoid repeated
     * findViewById calls.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        SelectableRoundedImageView menuImage;
        MTextView txtFoodMenuName, txtFoodMenuPrice, txtOfferPrice;
        CardView cardArea;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardArea = itemView.findViewById(R.id.cardArea);
            menuImage = itemView.findViewById(R.id.menuImage);
            txtFoodMenuName = itemView.findViewById(R.id.txtFoodMenuName);
            txtFoodMenuPrice = itemView.findViewById(R.id.txtFoodMenuPrice);
            txtOfferPrice = itemView.findViewById(R.id.txtOfferPrice);
        }
    }

    /**
     * Called on a card tap with the menu id string and the integer parsed from the row's "pos"
     * key.
     */
    public interface OnItemClickListener {
        void onMenuItemClickList(String iMenuId, int position);
    }
}

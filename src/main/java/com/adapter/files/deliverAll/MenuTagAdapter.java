/*
 * Shows a row of menu tag cards, each with a name and an image, and highlights a selected tag.
 * Selection is kept in each map's "isSelect" value. A tap calls the listener, marks that map "Yes"
 * and redraws all rows. The bind that paints a "Yes" row sets it back to "No", so the highlight
 * holds only until a later full redraw. The isFirstTime field makes the first bind report position
 * 0 to the listener once, with no tap.
 */
package com.adapter.files.deliverAll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.general.files.GeneralFunctions;
import com.fenlelin.foodkiosk.R;
import com.squareup.picasso.Picasso;
import com.view.MTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuTagAdapter extends RecyclerView.Adapter<MenuTagAdapter.MyViewHolder> {

    private Context mContext;
    private GeneralFunctions generalFunc;
    /**
     * Cleared by the first bind at whatever position it happens. If that bind is not position 0,
     * no automatic report is made.
     */
    private boolean isFirstTime = true;

    private ArrayList<HashMap<String, String>> list = new ArrayList<>();

    private OnItemClickListener mItemClickListener;

    public MenuTagAdapter(Context mContext, GeneralFunctions generalFunc, OnItemClickListener mItemClickListener) {
        this.mContext = mContext;
        this.generalFunc = generalFunc;
        this.mItemClickListener = mItemClickListener;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu_tag, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final HashMap<String, String> item = list.get(position);
        holder.txtMenuName.setText(item.get("name"));
        Picasso.get().load(item.get("vImageResized")).placeholder(R.mipmap.ic_no_icon).error(R.mipmap.ic_no_icon).into(holder.menuImg);
        // Reset to white first so a recycled card drops the theme color left by an earlier
        // selected row.
        holder.cardArea.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Requires the "isSelect" key to be present. A "Yes" value is consumed here and written
        // back as "No" in the same map.
        if (item.get("isSelect").equalsIgnoreCase("Yes")) {
            item.put("isSelect", "No");
            holder.cardArea.setBackgroundColor(mContext.getResources().getColor(R.color.appThemeColor_1));
            holder.txtMenuName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.txtMenuName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // The listener runs before the flag is set. Both the flag and the redraw happen only when
        // a listener exists. The reported position is the one captured at bind time.
        holder.cardArea.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onMenuItemClickList(item.get("iFoodMenuId"), item.get("name"),
                        position);
                item.put("isSelect", "Yes");
                notifyDataSetChanged();
            }
        });

        // Report the first tag once, on the first bind
        if (isFirstTime) {
            isFirstTime = false;
            if (position == 0) {
                if (mItemClickListener != null) {
                    mItemClickListener.onMenuItemClickList(item.get("iFoodMenuId"), item.get("name"),
                            position);
                }
            }

        }

    }

    /**
     * Stores the new list by reference. isFirstTime is not reset here, so loading new data makes
     * no further automatic report.
     */
    public void setUpdateData(ArrayList<HashMap<String, String>> list) {
        this.list = list;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        CardView cardArea;
        MTextView txtMenuName;
        ImageView menuImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardArea = itemView.findViewById(R.id.cardArea);
            txtMenuName = itemView.findViewById(R.id.txtMenuName);
            menuImg = itemView.findViewById(R.id.menuImg);

        }
    }

    /**
     * Receives the tag's menu id, its display name and the adapter position from the bind that set
     * the handler.
     */
    public interface OnItemClickListener {
        void onMenuItemClickList(String iMenuId, String vItemTypeMenuName, int position);
    }
}

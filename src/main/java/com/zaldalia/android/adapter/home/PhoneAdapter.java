/*
 * Lists phone numbers from a string array and opens the dialer with the tapped number. When the
 * preference end_time_cord equals "-1", entries are shown masked, except one fixed literal value;
 * otherwise every entry is shown in full. The dial intent always uses the full entry as it is in
 * the array.
 */
package com.zaldalia.android.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.utils.PreferencesUtils;

public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.ViewHolder> {
    private Context mContext;
    private String[] split;

    public PhoneAdapter(Context mContext, String[] split) {
        this.mContext = mContext;
        this.split = split;
    }

    @NonNull
    @Override
    public PhoneAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_phone_item, parent, false);
        return new ViewHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PhoneAdapter.ViewHolder holder, final int position) {
        // This exact entry is displayed unchanged whatever the preference holds.
        if ("4000000000".equals(split[position])) {
            holder.itemPhone.setText(split[position]);
        } else if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
            // Mask the middle digits of the number
            String[] split1 = split[position].split(";");
            // The tail is characters 7 to 10 of the part before the first ";", and Math.min keeps
            // both bounds inside short strings: "12345678901;x" shows "123****8901", and "12345"
            // shows "123****" because its tail range is empty.
            String substring = split1[0].substring(Math.min(7, split1[0].length()), Math.min(11, split1[0].length()));
            // The first three characters come from the whole entry, not only from the part before
            // ";".
            holder.itemPhone.setText(split[position].substring(0, Math.min(3, split[position].length())) + "****" + substring);
        } else {
            holder.itemPhone.setText(split[position]);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + split[position]));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one row for each array element, empty strings included.
        return split.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemPhone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemPhone = itemView.findViewById(R.id.item_phone);
        }
    }
}

/*
 * Builds a one-button dialog. builder inflates the layout and binds toUpdate, and setUpdateOkClick
 * must follow it.
 */
package com.teldelor.search.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.teldelor.search.R;

public class UpdateDialog extends Dialog {
    private Context mContext;
    private TextView toUpdate;

    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public UpdateDialog builder( ) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_update_dialog, null);
        setContentView(contentView);
        toUpdate=contentView.findViewById(R.id.toUpdate);

        return this;
    }
    /**
     * Runs the listener and then dismisses. A null listener leaves the button doing nothing, and
     * the dialog stays open.
     */
    public UpdateDialog setUpdateOkClick(final View.OnClickListener listener) {
        toUpdate.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
                UpdateDialog.this.dismiss();
            }
        });
        return this;
    }


}

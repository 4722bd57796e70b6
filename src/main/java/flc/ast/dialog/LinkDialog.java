/*
 * Lets the user find screen-cast receivers, connect to one and disconnect from it, reporting the
 * connected name through DeviceListener. initView installs a callback on the CastScreenManager
 * given by setManager, so setManager must come first. That callback drives the list, loading and
 * empty states from search results, and updates the selection on connect and disconnect. hasScan
 * gates the rescan button while a search started here is pending. mCurrentName records the device
 * last tapped or already connected, and decides whether a tap connects or disconnects.
 */
package flc.ast.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.CastDeviceAdapter;
import app.binding.LinkBindingBase;

import cast.CastScreenManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import cszi.yiqc.spuy.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class LinkDialog extends BaseSmartDialog<LinkBindingBase> implements View.OnClickListener,
        OnItemClickListener {

    private CastDeviceAdapter mSearchAdapter;
    private CastScreenManager mCastScreenManager;

    /**
     * True once a search result of any type has arrived, or when the dialog opened already
     * connected; false while a search started from this dialog is pending.
     */
    private boolean hasScan;
    /**
     * Name of the device being connected or already connected; an empty string means none.
     */
    private String mCurrentName;

    private DeviceListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_link;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void initView(View v) {
        // Reset on every view build so state from a previous showing does not carry over.
        mCurrentName = "";
        hasScan = false;

        // Replaces whatever callback the manager held before, so events go to this dialog view's
        // handlers from now on.
        mCastScreenManager.callback = new CastScreenManager.CastCallback() {
            @Override
            public void onSearchResult(int type, List<LelinkServiceInfo> services) {
                // Type 1 shows the found services in the list; types 3, -1 and -2 show the empty
                // text instead. Any type, including ones not listed here, ends the pending scan
                // below.
                if (type == 1) {
                    mDataBinding.noDataText.setVisibility(View.GONE);
                    mDataBinding.linkRecyclerView.setVisibility(View.VISIBLE);
                    mDataBinding.linkLoadingLayout.setVisibility(View.GONE);

                    if (mSearchAdapter != null) {
                        mSearchAdapter.setNewInstance(services);
                    }
                } else if (type == 3) {
                    // Long toast with the timeout text, falling back to the resource id
                    String timeoutTip;
                    try {
                        timeoutTip = Utils.getApp().getString(R.string.search_timeout_name);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        timeoutTip = String.valueOf(R.string.search_timeout_name);
                    }
                    ToastUtils.showLong(timeoutTip);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                    mDataBinding.linkRecyclerView.setVisibility(View.GONE);
                } else if (type == -1 || type == -2) {
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                    mDataBinding.linkRecyclerView.setVisibility(View.GONE);
                }
                // Set after every branch so the rescan button works again even for unhandled
                // result types.
                hasScan = true;
                mDataBinding.linkLoadingLayout.setVisibility(View.GONE);
                mDataBinding.linkAgainImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onConnected(LelinkServiceInfo info, int protocol) {
                String protocolName = getContext().getString(R.string.unknown_protocol_name);
                // Protocols 1, 3 and 4 pick a named string; any other value keeps the
                // unknown-protocol text.
                if (protocol == 1) {
                    protocolName = getContext().getString(R.string.lelian_protocol_name);
                } else if (protocol == 3) {
                    protocolName = getContext().getString(R.string.dlna_protocol_name);
                } else if (protocol == 4) {
                    protocolName = getContext().getString(R.string.im_protocol_name);
                }
                ToastUtils.showLong(getContext().getString(R.string.link_success, info.getName(),
                        protocolName));

                // Marks mCurrentName, which was set when the item was tapped, as selected in the
                // list, then closes the dialog before telling the listener the connected name.
                mSearchAdapter.selectedName = mCurrentName;
                mSearchAdapter.notifyDataSetChanged();
                dismiss();
                if (listener != null) {
                    listener.onNameChanged(info.getName());
                }
            }

            @Override
            public void onDisconnected(LelinkServiceInfo info, int what, int extra) {
                String errorTip = getContext().getString(R.string.disconnect_device_name, info.getName());
                // The what code picks the message family, and for 212000 and 212010 the extra code
                // refines it; any unmatched what keeps the generic disconnect text.
                if (what == 212012) {
                    errorTip = getContext().getString(R.string.user_confirm_name, info.getName());
                } else if (what == 212000) {
                    if (extra == 212013) {
                        errorTip = getContext().getString(R.string.link_refuse_name, info.getName());
                    } else if (extra == 212014) {
                        errorTip = getContext().getString(R.string.respone_timeout_name, info.getName());
                    } else if (extra == 212015) {
                        errorTip = getContext().getString(R.string.add_blacklist_name, info.getName());
                    } else {
                        errorTip = getContext().getString(R.string.link_disconnet_name, info.getName());
                    }
                } else if (what == 212010) {
                    if (extra == 212018) {
                        errorTip = getContext().getString(R.string.off_line_name, info.getName());
                    } else {
                        errorTip = getContext().getString(R.string.link_fail_name, info.getName());
                    }
                }
                // Clears both the local and the adapter selection so the next tap on that device
                // connects again instead of disconnecting.
                mCurrentName = "";
                mSearchAdapter.selectedName = "";
                mSearchAdapter.notifyDataSetChanged();
                ToastUtils.showLong(errorTip);
                if (listener != null) {
                    listener.onNameChanged("");
                }
            }
        };

        mDataBinding.linkAgainImage.setOnClickListener(this);

        mDataBinding.linkRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSearchAdapter = new CastDeviceAdapter();
        mDataBinding.linkRecyclerView.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(this);

        // When already connected, shows only the connected device as selected and skips browsing;
        // otherwise a new search starts and the loading layout stays visible until onSearchResult
        // arrives.
        if (mCastScreenManager.isConnected()) {
            mDataBinding.linkLoadingLayout.setVisibility(View.GONE);
            mDataBinding.linkRecyclerView.setVisibility(View.VISIBLE);
            mDataBinding.linkAgainImage.setVisibility(View.VISIBLE);

            List<LelinkServiceInfo> services = new ArrayList<>();
            services.add(mCastScreenManager.connectedInfo);
            mCurrentName = mCastScreenManager.connectedInfo.getName();
            mSearchAdapter.selectedName = mCurrentName;
            mSearchAdapter.setList(services);
            hasScan = true;
        } else {
            mCastScreenManager.lelinkManager.startBrowse();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLinkAgain) {
            // A tap while a search is pending only shows a toast, so this button never starts a
            // second browse on top of one still running.
            if (!hasScan) {
                ToastUtils.showShort(R.string.search_loading);
                return;
            }
            hasScan = false;

            mDataBinding.linkLoadingLayout.setVisibility(View.VISIBLE);
            mDataBinding.linkRecyclerView.setVisibility(View.GONE);
            mDataBinding.noDataText.setVisibility(View.GONE);
            mDataBinding.linkAgainImage.setVisibility(View.INVISIBLE);

            mCastScreenManager.lelinkManager.startBrowse();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        LelinkServiceInfo info = mSearchAdapter.getItem(position);
        // Tapping the device whose name matches mCurrentName disconnects the manager's connected
        // device; tapping any other one starts a connection and records its name at once, before
        // onConnected fires.
        if (info.getName().equals(mCurrentName)) {
            if (mCastScreenManager.connectedInfo != null) {
                mCastScreenManager.lelinkManager.disconnect(mCastScreenManager.connectedInfo);
            }
        } else {
            mCastScreenManager.lelinkManager.connect(info);
            mCurrentName = info.getName();
        }
    }

    public interface DeviceListener {
        void onNameChanged(String name);
    }

    public LinkDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Must be called before initView runs, since initView dereferences the manager.
     */
    public void setManager(CastScreenManager manager) {
        mCastScreenManager = manager;
    }

    public void setListener(DeviceListener listener) {
        this.listener = listener;
    }
}

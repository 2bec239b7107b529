/*
 * Shows the change-password form, checks its three fields on the device and passes the old and new
 * password to the injected presenter, which answers through updatePassword or onError.
 * onCreateView must inject, bind and attach the presenter before any click can reach
 * setBtnChangePwd. onDestroyView detaches the presenter, and the presenter's attached check then
 * drops any reply that arrives later.
 */
package com.telletia.irm.ui.changePassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.irm.R;
import com.telletia.irm.data.network.model.LoginResponse;
import com.telletia.irm.di.component.ActivityComponent;
import com.telletia.irm.ui.base.BaseFragment;
import com.google.android.material.textfield.TextInputEditText;

import javax.inject.Inject;

public class ChangePwdFragment extends BaseFragment implements ChangePwdMvpView {

    private static final String TAG = "ChangePwdFragment";
    /**
     * Filled by activityComponent.inject in onCreateView; if getActivityComponent returns null it
     * is never set.
     */
    @Inject
    ChangePwdMvpPresenter<ChangePwdMvpView,ChangePwdMvpInteractor> mPresenter;

    @BindView(R.id.txtOldPwd)
    TextInputEditText txtOldPwd;
    @BindView(R.id.txtNewPwd)
    TextInputEditText txtNewPwd;
    @BindView(R.id.txtConfPwd)
    TextInputEditText txtConfPwd;
    @BindView(R.id.btnChangePwd)
    Button btnChangePwd;


    public ChangePwdFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty arguments bundle, since the fragment takes no parameters.
     */
    public static ChangePwdFragment newInstance() {
        Bundle args = new Bundle();
        ChangePwdFragment fragment = new ChangePwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is not called for this fragment and the host's menu
        // items stay visible.
        setHasOptionsMenu(true);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_pwd, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        // Order matters: inject first so mPresenter exists, bind next so the view fields exist,
        // then attach so the presenter can call back into bound views. With no component, the view
        // is returned unbound.
        if (activityComponent != null) {
            activityComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);

        }
        return view;
    }
    /**
     * Checks stop at the first failure: empty old password, then empty new password, then a
     * mismatch. Example: new "abc" with confirm "abd" shows the mismatch message and clears only
     * the confirm field. An empty confirm with a non-empty new password fails the equals check.
     */
    @OnClick(R.id.btnChangePwd)
    void setBtnChangePwd() {
        String oldPwd = txtOldPwd.getText().toString();
        String newPwd = txtNewPwd.getText().toString();
        String confPwd =txtConfPwd.getText().toString();
        if(TextUtils.isEmpty(oldPwd)){
            onError("Enter Old Password");
        }else if(TextUtils.isEmpty(newPwd)){
            onError("Enter New Password");
        }else if(!newPwd.equals(confPwd)){
            onError("New Password does not match.Please re-enter");
            txtConfPwd.setText("");
        }else {
            mPresenter.onChangePwdClick(oldPwd,newPwd);
        }

    }


    @Override
    public void updatePassword(LoginResponse response) {
        // Status 200 shows a success text through onError and clears all three fields. Any other
        // status shows the server's message and leaves the fields as typed.
        if (response.getStatus() == 200) {
            onError("Password changed successfully");
            txtOldPwd.setText("");
            txtNewPwd.setText("");
            txtConfPwd.setText("");
        }else {
            onError(response.getMessage());
        }

    }

    @Override
    protected void setUp(View view) {
        // Calls the presenter's onViewPrepared, which does nothing.
        mPresenter.onViewPrepared();
    }

    @Override
    public void onDestroyView() {
        // Detaching before the views go away makes the presenter's isViewAttached checks skip late
        // network replies.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onPrepareOptionsMenu( Menu menu) {
        // Expects the host menu to define all three ids, because findItem returns null for a
        // missing one.
        menu.findItem(R.id.action_home_search).setVisible(false);
        menu.findItem(R.id.action_printer).setVisible(false);
        menu.findItem(R.id.action_search).setVisible(false);
    }

}

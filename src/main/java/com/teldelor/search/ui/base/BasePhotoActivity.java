/*
 * Ties a TakePhoto to a screen's lifecycle: the TakePhotoImpl is made lazily, restores its state
 * before the base onCreate runs, saves its state, and receives every activity result and
 * permission result, while the three take callbacks stay empty for subclasses to override.
 * Subclasses give the layout through getViewId and their set-up through getData, and run without a
 * presenter.
 */
package com.teldelor.search.ui.base;

import android.content.Intent;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

/**
 * Base of the screens that take or pick photos: BaseActivity's lifecycle and helpers without a
 * presenter, with a TakePhoto that gets this screen's results.
 */
public abstract class BasePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {
    private TakePhotoImpl takePhoto;

    protected abstract int getViewId();

    protected abstract void getData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so TakePhoto has restored its saved state by the time
        // initData, and through it getData, may use it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return getViewId();
    }

    @Override
    protected BasePresenter createPresenter() {
        // With a null presenter BaseActivity skips the attach and the detach.
        return null;
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * The status-bar step of onCreate goes through setStatus, so overriding setStatus changes it,
     * while setStatus itself gives public access to the base white-bar style.
     */
    @Override
    protected void setStatusBar() {
        setStatus();
    }

    public void setStatus() {
        super.setStatusBar();
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result reaches TakePhoto before the base handling.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The field is read directly; onCreate has already created it through getTakePhoto.
        takePhoto.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}

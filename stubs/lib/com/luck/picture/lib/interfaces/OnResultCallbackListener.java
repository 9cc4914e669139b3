package com.luck.picture.lib.interfaces;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

// Stand-in for PictureSelector's OnResultCallbackListener (not generic, as the app uses it).
public interface OnResultCallbackListener {

    void onResult(List<LocalMedia> result);

    void onCancel();
}

/*
 * Builds a ShareArticle for a feed item once a platform is picked in ShareDialog, then sends it
 * through ShareManager. The title is the current student's campus name and the description is the
 * feed text. The image comes from the first media entry, and the redirect link carries the feed
 * number.
 */
package com.melrimex.en.ui.sns;

import com.melrimex.teacher.SessionHelper;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.SnsItemModel;
import com.melrimex.en.model.SnsMediaModel;
import com.melrimex.en.ui.prompt.ShareDialog;

import org.torbevo.core.CoreUtils;
import org.torbevo.share.ShareManager;
import org.torbevo.social.model.ShareArticle;

class ShareDialogListener implements ShareDialog.PlatformSelectCallback {
    final SnsListActivity activity;
    final SnsItemModel item;

    ShareDialogListener(SnsListActivity activity, SnsItemModel item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onPlatformSelected(int platform) {
        ShareArticle article = new ShareArticle();
        article.title = SessionHelper.getCurrentStudent().getCampus().getCampusName();
        article.desc = item.getFeedContent().getTextContent();
        // This fixed default image stays in place when there is no media, or when the first entry
        // is neither an image nor a video; an audio entry, for example, keeps the default.
        article.imageUrl = "http://media.example/cdn/share_default.png";
        if (CoreUtils.isNotEmpty(item.getFeedContent().getMultiMedias())) {
            // Only the first media entry is checked: an image uses its resolved URL, and a video
            // uses its snapshot URL.
            if (((SnsMediaModel) item.getFeedContent().getMultiMedias().get(0)).getMediaType().equals("image")) {
                article.imageUrl = AppHelper.resolveMediaUrl(((SnsMediaModel) item.getFeedContent().getMultiMedias().get(0)).getUrl());
            } else if (((SnsMediaModel) item.getFeedContent().getMultiMedias().get(0)).getMediaType().equals("video")) {
                article.imageUrl = AppHelper.buildVideoSnapshotUrl(((SnsMediaModel) item.getFeedContent().getMultiMedias().get(0)).getUrl());
            }
        }
        // The feed number is appended as the feedNo query parameter.
        article.redirectUrl = "https://share.example/?feedNo="+item.getFeedNo();

        ShareManager.getInstance().share(platform, activity.getActivity(), article, new ShareResultListener(this));
    }
}

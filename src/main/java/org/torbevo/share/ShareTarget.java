/*
 * Base type for a share destination; share starts sharing one article.
 */
package org.torbevo.share;

import android.app.Activity;

import org.torbevo.social.model.ShareArticle;

public abstract class ShareTarget {



    public abstract void share(Activity activity, ShareArticle article);



}

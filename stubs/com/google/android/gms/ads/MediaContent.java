// Stands for Google Mobile Ads' MediaContent (plain stand-in): the type the project's MediaContainerView takes.
package com.google.android.gms.ads;

public interface MediaContent {
}

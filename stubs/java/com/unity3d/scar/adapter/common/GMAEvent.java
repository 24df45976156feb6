// Stand-in for Unity Ads' SCAR event/error categories (com.unity3d.scar.adapter.common.GMAEvent),
// with the values the project names.
package com.unity3d.scar.adapter.common;

public enum GMAEvent {
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR
}

/*
 * Stand-in for BaseRecyclerViewAdapterHelper's generated data-binding mapper (the library is not
 * on Maven Central): it maps no layout.
 */
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}

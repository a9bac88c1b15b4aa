/*
 * Stand-in for the data-binding base adapters' generated mapper (databinding-adapters, not on
 * Maven Central): it maps no layout.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}

package app.buildinfo;

import androidx.databinding.BindingBuildInfo;

/**
 * Classes annotated with @BindingBuildInfo will trigger full databinding compiler
 * processing.
 **/
@BindingBuildInfo
public class DataBindingMarker {
}

package com.garvabex.secretvideorecorderhd;

import android.support.v4.content.FileProvider;

/**
 * The ".genericProvider" FileProvider for recordings; a class of its own because the file picker's
 * ".provider" already uses FileProvider itself.
 */
public class GenericFileProvider extends FileProvider {
}

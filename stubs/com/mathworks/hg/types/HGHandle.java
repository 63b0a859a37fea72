// Stand-in for the outside type com.mathworks.hg.types.HGHandle, which can't be had here: a
// handle to a graphics object that has children. The project only tests for the type.
package com.mathworks.hg.types;

public interface HGHandle
{
}

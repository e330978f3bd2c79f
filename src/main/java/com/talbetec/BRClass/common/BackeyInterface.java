package com.talbetec.BRClass.common;

// A view that takes the back key while it is the topmost open one.
public interface BackeyInterface
{
	void eventBackkey();
}

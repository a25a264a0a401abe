package com.evtalix.channel;

public final class R {
    
	/** 包含字符串的类. */
    public static final class string {
    	/** 应用名称. */
        public static final int app_name = 0x7f050000;
    }
}

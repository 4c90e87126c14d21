/*
 * Supplies a fixed set of icons as Bitmaps through the getters of IXAdResource, so each icon is
 * fetched by its own named method. Every getter follows the same path: it checks its own static
 * Bitmap field, and only when that field is null does it pass the matching encoded string to the
 * bitmap utility reached through UtilsFacade.getInstance(). It then stores the result and returns
 * it. The caches are static while the source strings are instance fields, so the first successful
 * call on any instance fills that icon's cache for all instances. No call order is required,
 * because each icon is decoded and cached on its own.
 */
package com.baidu.mobads.icons;

import android.graphics.Bitmap;

import com.baidu.mobads.interfaces.IXAdResource;

// Each icon is kept as Base64 image data and decoded on first request; the decoded bitmap is cached statically.
public class ImageResource implements IXAdResource {

	/**
	 * Encoded source for getVideoClose; it is read only while videoCloseBitmap is null, so after a
	 * decode that returns a non-null bitmap it is not read again.
	 */
	final String videoCloseData =
			"iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAYAAAA6/NlyAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAAajSURBVGhD7ZZ7bFNVHMeJgahRxmh7267rvt+rOvz9v3u1uf6GEbEkai8lEUExQfBREnUhCiJICgBgfiHCSQYQgZjIET/Mhj+0MREjf8MCGwSMIDCYIBj5ufvXNnC2lseAdpibpNvbu89v/M75/P9nXPunTKF//EO8A7wDvAO8A7wDvAO8A7wDvAO1K0DxWJxelc2a+nq6uop5vOrZxUKO7ry+T3kOqtY/Aj/9+TzeXcqlRLULcSdTAwBGwudnXMKhUJfIZc721UoQCVh+zDq22IutzCXy6nvJH9dxeQ7O5cUsp2/IDAgBCsEqqibY7DvuUI2+15XV7SxrqC4JpPNdujz2ez+XCYDeL1HpY/mM5lU3UJnk8lgNp0+mUun4X4qH48vqDvoTDJZyCQS/3Qmk4Dg91XpVAoKsdiiuoFOJBKmdDLxVybRAQ9S7dFod82hMxlPQyIW+zXVHodke/skpch9PA7xcBg6YlFg7zn033OMi2BctDxuvB+O8WcyHFbVFBonuCoZi0ECgW5WMh5jJ+9lGIgGA+BjnBALBVmw0jhy73MxEAn4J67EwNKcaCy0RyP9NQNO+v3i9nDobEckApMUjbBVtZtbYUnPYjj49QHY8Mk6cNvtEPH7IIFGsPEY14FVdbSZ4bnuZ+FAfz98sW0rhLweCPm8LHBp7naMj4XD6ZpAx/3+VfFQCMoVBI/dBkt7emD44kUY/23dvBnsJhNWm2FB41hxq9EAz3d3wx9nzkzE9e7eDSEPQiM4V+5YMNBbC+BHYgH/AA4OpQrg8pyV74QLFy5MQIz/2bblc7AgZMDtAotBD3NnPw1nTp8ui/t4zRqwmowQDfjK8sf8vuF4PE5XDZphmGkxny8Y8XnHorhES+VzOmAWflVdu3a1DIQ8IJWmpWJ4Kp+HoaEhzpjP1n8CZp0WwlhlrjHCweC8qgFH3W5pyM28Efa62QlxyYH7983lr8Lo6Cgn0M4d2+HowABn26GDB8HntIPHZoWIjzt/2OPaVDXggMPhCrqcm0IeF+41bvmxyurmJli+dClcv36dE4zrITngiFmOVhMLWyl/0MV8VzVgP8PM9bmc/QE8fAL4uuESTgirRKBlsHzZK3DlypXbQh9CWLKviYIuF+atnB8NHawasIexz/Y67L1k2d1SjINtV0gpeGnBPLg0PFwRetfOnWBQ0girA7/Leeu8mNPrtF+qGrDPZpvjsdn2evHVc0s5sB2lkIghhe/cwcGTFYHJIdUsnAnOtlYW9ra57bbLVQP2WlqLbmvbLrfVApXksZG2NlDiaTy7mOd89ZTSb9ywHlQyKbRp1eyBdav8Lqvlt6oBu20ms8tqXueymKGSGPx6UohFUEgn4dSp32+7f8cDWGg0yYpLmxhWeQzToaoBM3q9yNHa2sPgScqYUeR6s/CZTt4MhVQShgYHOWGPfH8Yzp87z9m2cf160CtawIbQlfI7Taa1VQMmA9lMGrPdqB91mAxQKrIk/bh3T544wQm0f18fSBumw/y53TA2NsYZs2L5a7gdKMAxyvI7jEbc65o5VQW+AX3ErteDHStxs4xKBSQjIW7Yvr1YPTnQuNwlDU/Cy4sW4MfJ32Wxn65bC7KZDWDVaSbnN+rAptedttu1VPWBteoFNpwQmVSpNHj4vLNyxSSQfXt62f1JRAwifagnHofF81+AkZGRiViy3B1YWZLDpteW5bZoNRuqDksGNBgM09s0quMWrQomSw1GWg6Cx6bBqrdXwvFjx+Ar/JRU4RJVYmVtes1EvFlNw8xHp8KSFxeycQdwuVuxXUEJcA9rS/Ky41y1GJSGmgCTQVu1imfMKhrMauUkoRFgwKWroISgxU9MAkoqRp6XxhrpFqBvxJHqq1FccWw/peLDmsGOD2ygFV+acN+WSUWetbDgpOKcMaTfHcW1gImW/xCdMmVq7YFxaesVzT8SqAclPd08oqNpU81hxydA05RU3yT9ySCXgaFFBnq83rPG8zQ3XVTK5VjcOvu1yuUCTbO4T9cshfshPebRyqQ/62Qye52hTp6OWkKt0Eqoq9omMdy9JGwfDUotlWwzymTCuoYdn5ymSeRUSQRbVGLBNbVEBHcuISgl1HZVkyj8UICWTpKWSJS0SPS6UjTzG6VIMKAUCy+gRolUYuGYihJcVlHC49h2WClqfFfV2Gh9KEHLwGfMUCqEMzoUEsEyBPwA9b6SEq5GvUVTVEZDUdq6eOX8L9zmIXgHeAd4B3gHeAd4B3gHeAd4B3gHeAfu1oF/AX230zeH8hSkAAAAAElFTkSuQmCC";

	/**
	 * Static, so one cached bitmap is shared by every ImageResource instance; null means the icon
	 * has not been decoded yet.
	 */
	static Bitmap videoCloseBitmap = null;

	@Override
	public Bitmap getVideoClose() {
		// If the decoder returns null, the field stays null and the next call decodes again
		// instead of remembering the failure.
		if (videoCloseBitmap == null) {
			videoCloseBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(videoCloseData);
		}
		// Every caller gets the same Bitmap object, so a change one caller makes to it, such as
		// recycling it, is seen by all later callers.
		return videoCloseBitmap;
	}

	/**
	 * Encoded source for getRefresh; keep it paired with refreshBitmap, because the getter decodes
	 * only this string into only that field.
	 */
	final String refreshData =
			"iVBORw0KGgoAAAANSUhEUgAAADgAAAA4CAMAAACfWMssAAABgFBMVEX///+IiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIi9IibqAAAAgHRSTlMAAAE3e63W8f/+7dSrbi0dheTjeRSW+feRDlrs6p1fMRcGEy9em+ZPBcMDS76YCrndSk62uKUMoLuZgAKhWH+aqBXup65sEDBTaPCHJrdQSNkEc+8/fQmxYdU06Gd0OTbpG8Ee+kLcC9ijnFx3WX68Udu6wOVdLg9biIYgb/PXrxdKsowAAAH+SURBVEjH7Zb5V9NAEMeZtuhQ0QqUKshhgB4EmhZEEAKmQQEFsSByexdRUJFbRZF/ndk83jOyR/LyA48f+v1td+bzspmdYysqyiqLCdwKhSOVV65iVfRa9fUbof9MKjB2swZdqq2L+wLj9Qk8p1u3G7zBxjvMtam5pfWuBm3tHckUW9ekPcBMkrl1pvV/Z9O7utleNqMCjRy55HvgnHprafueIQe1PnK43w+cGgbI8ECTgoNkHgKh6siUBLN3WASOkPEhgJy08lgQgPYo4qOQDITHzs2MCcAsYmpcQpk9fVUOOMGDMbr3J7LPPT1LikmdB6fo/qTnhGfTDjjNR9WkDHkOChVnCIzwYJjybFYFgvZiDl/y4DziAHjIthZ4cBFxCXyIA5cRVwKBc4jxQCCFLBMIpBvWA4GriPbFBqeA+CoQ+NpHAgjBN54pJwFZkqfVzNt3+fcgLKsPapAqq0UAltYQiyruI2IiBuLWsf5JzhmfqSsL26MdRdyQg5uIo7a4r35xSlyir2T8JmvIzWTcknDU5Cz5CPhO5IZgBBh0TsxpiqHDhsc6F9vtHdreNVRjTrNYE9zrclWYWdxje5sZj8G6vc/cUtbB4Q/Q4xNLg846+tN7lI/zozyRtX09Hkq/9t1Y6ui3z1cH/Vf7n8rlScTjvyeRsKmujrIug04BO2dBu4Yr5LsAAAAASUVORK5CYII=";

	/**
	 * Starts null and is filled by the first getRefresh call, from whichever instance makes that
	 * call.
	 */
	static Bitmap refreshBitmap = null;

	@Override
	public Bitmap getRefresh() {
		if (refreshBitmap == null) {
			// The facade is looked up on each cache miss rather than held in a field, so the
			// decode uses whatever utility UtilsFacade.getInstance() returns at that moment.
			refreshBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(refreshData);
		}
		return refreshBitmap;
	}

	/**
	 * Encoded source for getToolbarExtTab, decoded only on a cache miss.
	 */
	final String toolbarExtTabData =
			"iVBORw0KGgoAAAANSUhEUgAAABAAAAA1CAYAAABIkmvkAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAAOeSURBVEhLndLZT1R3GMbxX2gUZAoMiFoXBIWRpvHv6C0KWttqXVBAFBUrKkjVbnbTqq1L3bVoKxpjojd644166xoTNXqhMVojMCyzsvn0ec8y5wzMYWbOxYez/N73O0NA4aL6YLi9/BoufwxcKAfa51jO696b/tWh3Yehi58Eo1c/rVLD533Xcak8biDmH5/lnM1ZnxYeaiv7j9+AxQQDMW1llr9tzpQBbaVQOGscJhwqxbDptM0p02yo2MDIIW1wtuWk4UQ8FXeYDBeGjs2yHC1h4DgP+DCWoeMGuT9SovuLDjMgldhLJ0eNRVk6VGw5WMwAK8lZS4MHDH/O1CipDCZjLok/uLjfVARllsYkS6a9RTEDv89ggJXBfSmSpT0zMLBbTNcoqSQlS6ZfuWj6ZRoDUvotRbL08zT0m36SACspk6VdU3U/6pRUkjOWxA/0vfhIo8ySdmBnG+r/zhL91rBTp+yHsQHjULNDTNFtt/lGvyprmC/MwUQLdrJMkdbJDCQaSEXrFISbJ0FFWiexNJbJiDTnI7o1z3rexiuXw5snQoWbC1lywqFNHn7idIR2zbXeb6UthQhtkgArCXEgvD4T/Tv4///6Pp7euYW+pomINHn1c96HNhZASWWUJtYbxvOTizD85gGed0Xw5Eg9wo05/EYF+szXtCGfAVZGWedBZHsxBl7dxbOOEB4fXIXI2nEIb/RaM40FCDZIgJU4DbkcyMd7fnLHAPB0/xKEazP46+TxnIsys57W5SO4xgsllTj1OQiyHnr5AFEAgUubEapRHM6Nn1vrRXB1HgOsjBSqm4DAtlIEX94HvwR6r+zUvkWwnhFzrt6LQF0uA6yMxoHqDPS1lCD44h76Gem40ILAykyeMcKZQB3VMiCVxBhanoFAyyy8fXQTD2/fQE8t39V69HMuB2okIDeOuLBiHPyrC/Gu0ae/q8nRFkXfKgkYD0765FqdzVBm7FkWNSsZiD2kg4uitzqHgWo+pEsCvPauYEAqaeOidl0uAXlwg8s9yz5kgDduyHLPUga0m3RxUfOVBMyHdHBRdC/2QHXLTbqWeHRfSoAVt/xfSIAVt/yfMyAV1xZJgBW3uj7LZoAVt7oWMiAV1xZIgBVXuNy5YAKU/EiNLIxQKYEqHrrUMTLAVYSkUNH8yyqu8p24DDkpJMUb6K9lVl4N+LQUYWui/f+eZn8K1RkLfJXjH/lt3+qMeSkk7orswffzs898z/+00hq/5wEPwAAAABJRU5ErkJggg==";

	/**
	 * Nothing in this class resets this field, so once it is decoded the bitmap stays cached for
	 * as long as the class is loaded.
	 */
	static Bitmap toolbarExtTabBitmap = null;

	@Override
	public Bitmap getToolbarExtTab() {
		// The test uses the static field, not the instance, so a second ImageResource created
		// after the first call still skips decoding.
		if (toolbarExtTabBitmap == null) {
			toolbarExtTabBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(toolbarExtTabData);
		}
		return toolbarExtTabBitmap;
	}

	/**
	 * Encoded source for getVideoSdkLogo.
	 */
	final String videoSdkLogoData =
			"iVBORw0KGgoAAAANSUhEUgAAAB4AAAAQCAYAAAABOs/SAAAABHNCSVQICAgIfAhkiAAAAAlwSFlzAAALEgAACxIB0t1+/AAAABZ0RVh0Q3JlYXRpb24gVGltZQAwNy8wNC8xMqMNHtQAAAAfdEVYdFNvZnR3YXJlAE1hY3JvbWVkaWEgRmlyZXdvcmtzIDi1aNJ4AAACQUlEQVQ4jb2Vz0siYRjHP2/+AJmDoSFoiOst1KIFL6GH9dhBcPEf2P9gt7+g/Utq6RJ0iA06dTKEkmTQdZQIQVbHEknCkjqo0+wl3bRR23bZB768w/s+3+fzPsw8jGi1Wjpvj5/AD+C70+n89idG0Ww2J4IfHh7Y2toimUzidru5u7uj1+vhdDqN0lMulyv2WvCcpmlMkizLAJyentLpdNjZ2WF3d5dWq2WU/6HRaHz+J+Dz83MArq6uhs8Al5eXkzxf6/X6/JvAvV6Pw8NDFEUhEokAEA6HcTgcQ5PX650Entc0bfs1YFGpVEbe8cHBATc3NwDE43EsFgt2ux0AVVWRJAlZlrm9vWV9fR1Jkozqxvx+f2pqx/1+n+caQAG63S42m41sNksul8PtdtPtdqnX63Q6Hfb29hj3P2lm13OPj488VyKRQJIkFhcXcTgc7O/vUywWyefzZDIZTCbT0GyxWBj3P+ndxcXF5jSwKJVKE8fp+PiYRqMxsreysoLNZqPdbhMMBrFardPqvw8EAnlDcKFQeAHu9/scHR1xf3//O1EIdF1HCEEoFGJpaWkacBB5ILa8vNwePzBrmvYiW1GUESiAruvDVVEUzGYzfr9/FngV2AQ2xg8M51hV1RcVhBAjq6qqE+d/TF9kWf70KnAwGJzVybRZNtL22dnZ6kgjJycnhh9XrVajWq3i8XhYWFgAoFwuc319jc/nIxAIzLzcWLSB2NraWh5ApNPpv/k7vQX+MRqNpkQqlfqf4EFs/AJULdYN9hAxpQAAAABJRU5ErkJggg==";

	/**
	 * Shared cache for the logo, null until the first decode that returns a non-null bitmap.
	 */
	static Bitmap videoSdkLogoBitmap = null;

	@Override
	public Bitmap getVideoSdkLogo() {
		// Trace: on the first call the field is null, so the string is decoded, stored and
		// returned; on the second call the field is non-null, so the stored object is returned and
		// no decode runs.
		if (videoSdkLogoBitmap == null) {
			videoSdkLogoBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(videoSdkLogoData);
		}
		return videoSdkLogoBitmap;
	}

	/**
	 * Encoded source for getMutitabClose; the name is spelled this way in the field, the cache and
	 * the getter, and all three must match.
	 */
	final String mutitabCloseData =
			"iVBORw0KGgoAAAANSUhEUgAAABkAAAAZCAMAAADzN3VRAAABKVBMVEX///9wjVhykFp1lF12lV1xjll1lF12lV1zkVtxj1p5mWCFp2mGqmp9nmNxjll4l1+DpWeHqmuAoWVzkVuAoWWPtXGUu3WMsG9+n2RwjllxjlmFqGmRt3OUunWKrm19nWOMsG+VvHaLsG59nmN1lF2SuHOXvnd/oGSMsG+MsG+DpWeGqmqRt3OXvnd+n2SMsG+SuXSUunWWvXeRt3N/oGWOs3CXvneYwHmYwHmUunVwjVhxj1p7m2GMsG+ZwXmYwHmSuHODpWdwjVhxjlmSuHOXvneXvneLsG59nmNwjVhxj1qSuHOWvXeMsG+Os3B9nmN0klxxjlmXvnd/oGWMsG+LsG5/oGRzkVuAoWWRt3N+n2SUu3WJrW1+n2SMsG+PtHF/oGSLsG6PtXHJw+fiAAAAY3RSTlMAEqjWMZDdSwmN///WLor//9x1Pdz//9UuBIn//owuNtz/0i9//oY03e75//+EMcz/9XsBof///+0tA4r3///90i4FiPmgztUtC4j/hTPdMQaCgjLb12tU7QI0pUNPegQ6iAvD0pMcAAAAsElEQVQoz2NgGPSAkYmZBcJiZWPnQJbh5OLm4QUx+PgFBIWQZYRFRMXEJRgkpfilZWTlUIyTV1BUVFJW4edWVUO3SV1DUVFTS1tHF9MRevqKigaGRsZY3GdiamZuYYkpbmVtY2tmZ+/giC7h5Mwv7eLqZqbo7oEq4enFL+3tw+Drp6jo7h+ALBMIlAgCWh4coqgYGoYsEx4hqhsJYkRpKEbHoBgXGxcPYSQkJg3+aAYA11sWoTx0tvAAAAAASUVORK5CYII=";

	/**
	 * Static cache for getMutitabClose, filled lazily like the others.
	 */
	static Bitmap mutitabCloseBitmap = null;

	@Override
	public Bitmap getMutitabClose() {
		// Each getter tests only its own field, so decoding this icon does not decode any other
		// icon.
		if (mutitabCloseBitmap == null) {
			mutitabCloseBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(mutitabCloseData);
		}
		return mutitabCloseBitmap;
	}

	/**
	 * Encoded source for getBack.
	 */
	final String backData =
			"iVBORw0KGgoAAAANSUhEUgAAADgAAAA4CAMAAACfWMssAAAAnFBMVEX///+IiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIjnQ3kkAAAANHRSTlMAABnG60Ma2P+m2flGG1JRHNpQT9tOHdxNHt1L3kof+EnfIPdIIeBH9jjh6fXlMUxEncU+tB+fQwAAAPJJREFUSMft1scSglAMBVBiwadgL4gFsCuK9f//zQCOg8ji5a5cmP3ZZJLcGMa/frnou0rlShWBZk2pOgDNhlKWLYfN2LVIDBPXJjHsdNn1SAwT1ycx7AzYDUkMRw67MYlh1kmgO2E3JTH8dPrQnbGbkxh67PyAxNBb5JwmXLJbrUkMC5wW3GzZ7UgMY7fPOw14CNnZJIdHpU7fTgNGKDyHhVKnOSHWHCpuq94AbLEBwEculf4agPBapdIKAJiejjkA4WPF5zGWFwDCB5kjwMEi4BUeQOhk4koerF0sWN+RjD4PV/RduUEPknmPHv/P8bfrCa07FP3Tj5b8AAAAAElFTkSuQmCC";

	/**
	 * Shared cache for getBack, separate from the one for getUnBack, so the two bitmaps are
	 * decoded and held independently.
	 */
	static Bitmap backBitmap = null;

	@Override
	public Bitmap getBack() {
		// A caller that needs both getBack and getUnBack pays for two decodes, one per field, the
		// first time each is asked for.
		if (backBitmap == null) {
			backBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(backData);
		}
		return backBitmap;
	}

	/**
	 * Encoded source for getForward.
	 */
	final String forwardData =
			"iVBORw0KGgoAAAANSUhEUgAAADgAAAA4CAMAAACfWMssAAAAk1BMVEX///+IiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiTyYNSAAAAMXRSTlMASO7DFqv/1Er81VYXVfvWGFT61xlT+dgaUtlRG1DaTxxN3B1M3Us05C/bV6lC578VN0OHugAAALdJREFUSMft1mkOgkAMhmFwqaIioqKiIrjgBi73P53tFV6TiSb0/5NMZqb96nlN/XT5rXYHwa5ID8l+IDJAcmhyRGQ4Fom4nBAZczkVmc3dymQhsly5lanKNZIbk1siM5U7JHOThVu5V3ng8kjkSWWJ5NnkBc0ElVcKS3rUG7sccq30Ic3dC3dfLoftkcGGpI2cwqFDh1UCB2v8jQPhQeOKBmQII7mCzg/g2lHTdeXxfL2bNfHf6gOGzhAUAaAx3wAAAABJRU5ErkJggg==";

	/**
	 * Static cache for getForward; it is independent of unForwardBitmap.
	 */
	static Bitmap forwardBitmap = null;

	@Override
	public Bitmap getForward() {
		// Same lazy path as getBack: check the field, decode on a miss, then store.
		if (forwardBitmap == null) {
			forwardBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(forwardData);
		}
		return forwardBitmap;
	}

	/**
	 * Encoded source for getUnBack; a different string from backData, so the two getters return
	 * different bitmaps.
	 */
	final String unBackData =
			"iVBORw0KGgoAAAANSUhEUgAAADgAAAA4CAMAAACfWMssAAAAVFBMVEX///+IiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIihpcZwAAAAHHRSTlMAAAg8RxRBTTJCSxUZGAkXQxYKREoRRkUPLzsTyzvmqgAAALxJREFUSMft1skOwjAMBNA6LGEt0AJl+f//RAmilMQHz0hEPdT3J0WRl6mqqcZckpebzRcMdEvvVwR0a+83WxxGtxMYRrcXGH4cCnsHwq/DYB3cQWA4dAisjwMHwF9nh9GdBIaps8LMGWGTORtUnAk2bZgjgWFw59QZ4EV1BnhVnQF2LLyxT6U/R3Rpa4CWawC+5TT577HiBzmTBZZVIossZP4E8EeHP3P8Ye1lwfDwjit3LiA9uueUHMddLzOMDRtDlFjMAAAAAElFTkSuQmCC";

	/**
	 * Cache for getUnBack, shared across instances.
	 */
	static Bitmap unBackBitmap = null;

	@Override
	public Bitmap getUnBack() {
		// A null field here means either that the icon was never requested or that every decode so
		// far returned null.
		if (unBackBitmap == null) {
			unBackBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(unBackData);
		}
		return unBackBitmap;
	}

	/**
	 * Encoded source for getUnForward.
	 */
	final String unForwardData =
			"iVBORw0KGgoAAAANSUhEUgAAADgAAAA4CAMAAACfWMssAAAAUVBMVEX///+IiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiOrdl6AAAAG3RSTlMAFkg7BwA0TUBMGkEZSwgYQhcJQxBFDjMURjrXMNKdAAAAtklEQVRIx+3WzRLCIAxGUVAi2mKt1J/q+z+oLTOVYcYFuQt10W9/FkBIYsyav47dbJ3k1MOd93tHoD0Ush5KU0gFTLJ1ABZSBSVkqYMSjpPsAMxSC99SDReph3KaZN8BqJVCpVApVBZQzvVSPsgIoJnlEAE0dpYXAJO8UjgAmA55Y5fTx+89By0AWnK0yOm3oh85wNZBmxVtj7Qh0xHQwKFDxxwdrHSU4+XhTteV8fFkC9KaH+YFUyYTCfZSpqkAAAAASUVORK5CYII=";

	/**
	 * Static cache for getUnForward, null until a decode returns a non-null bitmap.
	 */
	static Bitmap unForwardBitmap = null;

	@Override
	public Bitmap getUnForward() {
		// Decodes unForwardData only, and never forwardData.
		if (unForwardBitmap == null) {
			unForwardBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(unForwardData);
		}
		return unForwardBitmap;
	}

	/**
	 * Encoded source for getActionBarClose; it is not shared with videoCloseData or
	 * mutitabCloseData, so each of these getters decodes its own string.
	 */
	final String actionBarCloseData =
			"iVBORw0KGgoAAAANSUhEUgAAADgAAAA4CAMAAACfWMssAAAAVFBMVEX///+IiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIihpcZwAAAAHHRSTlMABgCq/pIBA57/B5yp95iLkQKQnZ+T+IftlfqWtZOBzAAAAPVJREFUSMft1skSgyAMBmClFqW7XbTL+79nLaAC2eTa8T9w+ybAZCYpijV/ltKeikupELeptpqHdWMa6HaVMXvNwfpgzBGpeDJWss6cEThc5CdZd9FFrvROod/a0nJ0OKTl5AhIydlREJeBIyEmQ0dDKCPHQJXI2HEwloljYShTx8NZAifAUUInQS+hE6GT0MnQy9QtgPZ9sG9F6ByUErTuinS8AJ3TSMfz0DuloGTh5BDJwcBBycDIAUnDxKVyuUtkhotljotklhvkbZR5LpCZbpa5bpIIvFtHD1YrHwjsrGNG+U92COyfvbA8tK/3Z13O1rh8AZRGGZuML7iEAAAAAElFTkSuQmCC";

	/**
	 * Cache for getActionBarClose, held apart from the other close icons.
	 */
	static Bitmap actionBarCloseBitmap = null;

	@Override
	public Bitmap getActionBarClose() {
		// The decoded result is kept in the static field, so the bitmap outlives the instance that
		// requested it.
		if (actionBarCloseBitmap == null) {
			actionBarCloseBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(actionBarCloseData);
		}
		return actionBarCloseBitmap;
	}

	/**
	 * Encoded source for getMgrDownload; the mgr icons below each have their own string and cache.
	 */
	final String mgrDownloadData =
			"iVBORw0KGgoAAAANSUhEUgAAAAoAAAAKCAYAAACNMs+9AAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAAFJSURBVChTTZC7SgNBFIYngtFC0dhosnOJMSDERiIi1ipqYSVqvBRqSvUFbNKJTWCzO7tszAYhabzUCr6FPoeQ3t3Zc5xZIvhXM998wzn85C/iEcd5Gw9YoN6oVJ+WnzyJAHYQMTNUCGEBLFAZXVs+7OoP04bxAPJMwiH3oE6bMEPKLRjjrrrKu1A1wmIIk1pYWmnjqLkXHNwUEo4Jc+CIuvG2gSaip2qir77n7Gh1iIhwlBZl8s59zBG9i9UHKkK4LfbixLLV2XwHZlNR4jKhTvyVjmngCH9I7lhH/YgQkXbjAQ3UhRGphDIRXvLMXCgYULKRa/mj9IrIu4mXux9MGW5JWCNcwgZ3Yd8Ak6IEwb3opiJxIgV6mh59rk+Y0b1dMjfeSh/+pfKCWeGrGvNgLwWmJ9pSpxqe6P6qtANlXfY69VQ9lRqY/QXKUJvBsj66IwAAAABJRU5ErkJggg==";

	/**
	 * Shared cache for getMgrDownload.
	 */
	static Bitmap mgrDownloadBitmap = null;

	@Override
	public Bitmap getMgrDownload() {
		// Lazy fill: decoding happens on the first call, not when the object is constructed.
		if (mgrDownloadBitmap == null) {
			mgrDownloadBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(mgrDownloadData);
		}
		return mgrDownloadBitmap;
	}

	/**
	 * Encoded source for getMgrRedownload.
	 */
	final String mgrRedownloadData =
			"iVBORw0KGgoAAAANSUhEUgAAAAoAAAAKCAYAAACNMs+9AAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAAE3SURBVChTTVBNL0NBFB1BNDYSIaV9M9P6aMJCIrEgFlix8RGJxELEBhsJ/8AvENo3814fTYRohIWInQgSf8avuOea23bhbO6555y5c2fUfxiHE1OnR5PRq/b0YGLe6VhtlK+Q1wnObMrLS9/cI9pYxgNRjbdMwkf2nHNKZdyrPU5LDlYC0QUGdQNzwgU2wXzw95V2ODYpFkWMYuzqhL50g5qRow9TxbToIbOpjKcn9czd4x7aOPoxdYyKKfvZOn2OZtxvaigHgd7ECNNWQzAVLiiEg/qafgsxKrKOijzd21vOjVQxLBPDTrNKcZeE7SWmWtWHKi8Ly653hBWT0nvpjl4ihzXRBMZjr00cDm2MhVYTUGnyUIeGG8OgGButZqKKPu34IEzcLqaYLN8gX/SYkW+RG5VS6g+5gJA8OChQkAAAAABJRU5ErkJggg==";

	/**
	 * Static cache for getMgrRedownload, separate from mgrDownloadBitmap.
	 */
	static Bitmap mgrRedownloadBitmap = null;

	@Override
	public Bitmap getMgrRedownload() {
		// Decode runs only while the field is still null, so later calls return the stored object.
		if (mgrRedownloadBitmap == null) {
			mgrRedownloadBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(mgrRedownloadData);
		}
		return mgrRedownloadBitmap;
	}

	/**
	 * Encoded source for getMgrInstall.
	 */
	final String mgrInstallData =
			"iVBORw0KGgoAAAANSUhEUgAAAAoAAAAKCAYAAACNMs+9AAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAAEYSURBVChTXVCxSgNBEN1CUQlWoife3q4XglhZaGNhIakFjXYigiCijX6CHyApLtm9M4kgRhHEQrDy5/aNM5sTJK/ZfW/e7rwZ9R+Zx7Upw7upwpfphxfrcVyXJmiWWGHTnemhnYzREG21wLLp48SUuGwVmFPqnmaY3NqK1uOrKdgSu8bjTJmSrjJHe7WudgY0m5ahK2ctKd1HR5le+BBx6QmL3P6cf7ixIyLO+ZOPkESjQ0tx6G8ha0Ns5GOi/E1MRM1PIskttbSAVpkLr8kDGhKYw29z1n37yCYX3F97O6BNpSt02HAggkB3sZBx+5pGcJzTeJGBZLpIpqA9HWUOh5HYZ5rXHheWp8s5azqETj22ZC2TpSv1CwKdiQNC6lkAAAAAAElFTkSuQmCC";

	/**
	 * Shared cache for getMgrInstall.
	 */
	static Bitmap mgrInstallBitmap = null;

	@Override
	public Bitmap getMgrInstall() {
		// Reading the field and writing it are separate steps with no lock, so two first calls
		// made at the same moment may each decode before either stores its result.
		if (mgrInstallBitmap == null) {
			mgrInstallBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(mgrInstallData);
		}
		return mgrInstallBitmap;
	}

	/**
	 * Encoded source for getMgrPause.
	 */
	final String mgrPauseData =
			"iVBORw0KGgoAAAANSUhEUgAAAAoAAAAKCAYAAACNMs+9AAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAAEQSURBVChTY0AGp0+fzjl//vzyy5cvbwCyl5w5cyYUKgUBx48fFwcKFgAlHYE0F0js2LFjQkB2wNmzZ9P279/PwQDksAJxPlBAHqwLDZw4ccICaEAcyLp0oEIbkODs2bOF5syZ49zb28s5Y8YMj5kzZ7KCxIFq/EHEyitXrrCBBICSlkDJy1OnTpWdNWvWw/nz5wuAxIHOUAEp3ATigMD06dPNgPgEEEsDNV0DauIHiV+8eFEG5MZFQBN50BUCFV2FKQS6XxOkMACIfUACULcpg9wGVKxaX1/PBBI/depUDIgGKU49efKkJZiDBkAGARX6gTm3bt1iBwokAK0IAtIawACXPXfunD4oWEAKGRgYGAAZkamA/j6tnwAAAABJRU5ErkJggg==";

	/**
	 * Static cache for getMgrPause, null until it is first filled.
	 */
	static Bitmap mgrPauseBitmap = null;

	@Override
	public Bitmap getMgrPause() {
		// Same check, decode and store sequence as every other getter in this class.
		if (mgrPauseBitmap == null) {
			mgrPauseBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(mgrPauseData);
		}
		return mgrPauseBitmap;
	}

	/**
	 * Encoded source for getMutitabSelected; it has its own string, separate from the one for
	 * getMutitabNormal.
	 */
	final String mutitabSelectedData =
			"iVBORw0KGgoAAAANSUhEUgAAAB4AAAAICAYAAADuv08kAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAADqSURBVDhPzZJPCoJAFIe1EFpEu5adwhN0hnDRLTpA0LZNCz2MSCeQaDcLEURQRBT/ICoINmbv6bQJW6XQB9/MMMzw470Z7m/QNG3j+/4ZVBzH+arruvLQ/qee5ylhGF50XRdZBDJnc48oikIQBPd2ApIkiVRVXbMoAYdFtwRM09zjoaIo2jzPRxWxbfvEorrgWbcEoCU3PDB08Vfr+oFVh7IsryCK7xMBQsiWUtqWZTl4cQwRy7IOLLIHPtN1qmrfYmFRFDmSJC05yOINw9hVVUXhbes0TSm0BNsymnEcP7Msq9GmaVpCyPEFCU2jHbEQq6AAAAAASUVORK5CYII=";

	/**
	 * Cache for getMutitabSelected, shared by all instances.
	 */
	static Bitmap mutitabSelectedBitmap = null;

	@Override
	public Bitmap getMutitabSelected() {
		// Decodes mutitabSelectedData only when the shared field is empty.
		if (mutitabSelectedBitmap == null) {
			mutitabSelectedBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(mutitabSelectedData);
		}
		return mutitabSelectedBitmap;
	}

	/**
	 * Encoded source for getMutitabNormal.
	 */
	final String mutitabNormalData =
			"iVBORw0KGgoAAAANSUhEUgAAAB4AAAAHCAYAAAAf6f3xAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAADUSURBVDhPYxg0IHWGl2PWfL8FQHp16jSvFRTjmV6rcxf4z0qd4mcOtQIE2KA0BES3Ommlz/V8V7gm4H/uMt//OUspxyBzitYG/k+f5/MgusVdEmoVO4hgATOBIHWG+8L8lf7/U2d6/E+dRV2cBzQ3Zbp7O9QqsI85QUR8j5txxnzvLxnzvbBqpBRnLvD6DwrNhE4XVZB9cJA223M5yLdAmma4YFXA/4y5XtOhVgLjtsMpJGWa25+kqW6/Eic6/0mY5PKf6niy6++kae6/gPhreL29AwDzDVPvdTBi6QAAAABJRU5ErkJggg==";

	/**
	 * Static cache for getMutitabNormal, independent of mutitabSelectedBitmap.
	 */
	static Bitmap mutitabNormalBitmap = null;

	@Override
	public Bitmap getMutitabNormal() {
		// The first call decodes and stores the bitmap; every later call returns that stored
		// object.
		if (mutitabNormalBitmap == null) {
			mutitabNormalBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(mutitabNormalData);
		}
		return mutitabNormalBitmap;
	}

	/**
	 * Encoded source for getMgrArrowUp.
	 */
	final String mgrArrowUpData =
			"iVBORw0KGgoAAAANSUhEUgAAAAkAAAAJCAMAAADXT/YiAAAAKlBMVEX///8yMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjK/cJ6sAAAADnRSTlMAAAYSvQOc/2k87c+fbFzCmVQAAAAySURBVAjXY2BAAEZGRiYgBrOYWVihLDZ2DgiLk52dixnEYuVmZ2fnAbF42UGAkwEbAAAfUQDD/B3viQAAAABJRU5ErkJggg==";

	/**
	 * Shared cache for getMgrArrowUp.
	 */
	static Bitmap mgrArrowUpBitmap = null;

	@Override
	public Bitmap getMgrArrowUp() {
		// Filled on demand, so an arrow that is never requested is never decoded.
		if (mgrArrowUpBitmap == null) {
			mgrArrowUpBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(mgrArrowUpData);
		}
		return mgrArrowUpBitmap;
	}

	/**
	 * Encoded source for getMgrArrowDown; it is a separate string from mgrArrowUpData, decoded
	 * into its own cache.
	 */
	final String mgrArrowDownData =
			"iVBORw0KGgoAAAANSUhEUgAAAAkAAAAJCAMAAADXT/YiAAAAKlBMVEX///8yMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjK/cJ6sAAAADnRSTlMAeP88Bs+lAO0baRK9A/q/3CEAAAAwSURBVAjXbcZLAgAQCAXAVHq+97+uhJ1ZDdFP4k18mj0GH4S51BiMG876mHdQxJ4FH60A7WIBEBAAAAAASUVORK5CYII=";

	/**
	 * Static cache for getMgrArrowDown, null until the first decode that returns a non-null
	 * bitmap.
	 */
	static Bitmap mgrArrowDownBitmap = null;

	@Override
	public Bitmap getMgrArrowDown() {
		// Last of the lazily cached getters; it follows the same path: check the field, decode on
		// a miss, then store and return.
		if (mgrArrowDownBitmap == null) {
			mgrArrowDownBitmap = UtilsFacade.getInstance().getBitmapUtils().string2bitmap(mgrArrowDownData);
		}
		return mgrArrowDownBitmap;
	}
}

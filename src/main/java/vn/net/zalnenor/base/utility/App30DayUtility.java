package vn.net.zalnenor.base.utility;

public class App30DayUtility {

	public static final int APP_INDEX = 5;
	
	public static boolean isTimeMode(int device) {
		return true;
	}
	
	/**
	 * index is zero-based, 0 to 30; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public static boolean isRestDay(int device, int index){
		
		boolean result = false;
		
		int[] restDays;
		
		restDays = loadRestDays(device);
		
		if (1 == restDays[index]) {
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Always returns a fresh 31-entry array where 1 marks a rest day; devices 1 and 2 rest at
	 * indexes 4, 8, 12, 16, 20 and 24, and every other device gets all zeros.
	 */
	public static int[] loadRestDays(int device) {

		int[] restDays = new int[31];
		for (int i = 0; i < 31; i++) {
			restDays[i] = 0;
		}
		
		switch (device) {
		case 1:
			restDays[4] = 1;
			restDays[8] = 1;
			restDays[12] = 1;
			restDays[16] = 1;
			restDays[20] = 1;
			restDays[24] = 1;

			break;
		case 2:
			restDays[4] = 1;
			restDays[8] = 1;
			restDays[12] = 1;
			restDays[16] = 1;
			restDays[20] = 1;
			restDays[24] = 1;
			
			break;

		default:

			break;
		}
		return restDays;
	}
}

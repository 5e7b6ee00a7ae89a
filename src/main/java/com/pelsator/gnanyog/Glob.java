/*
 * Gathers the app's network addresses and a few shared helpers in one static holder. The final
 * String fields are full web-service method URLs or folder base URLs, and callers append file
 * names or query strings to them. The non-final static fields act as process-wide shared state:
 * any screen can write them, and every later reader sees the new value. Their initial values are
 * either a URL or an empty string. Four static methods cover screen size, connectivity checks and
 * a no-network toast, and none of them depends on any other member.
 */
package com.pelsator.gnanyog;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.widget.Toast;

public class Glob {

	/**
	 * Not final, so an assignment anywhere in the app changes the value for every class that reads
	 * it afterwards.
	 */
	public static String TAG = "RRR";
	
	/**
	 * Each ...WebServiceAndroid.asmx/Name entry addresses one ASP.NET web-service method, whose
	 * name is the final path segment, and callers hit it by URL.
	 */
	public static final String GetPanchangVisibilty = "http://school-portal.example/webservice/WebServiceAndroid.asmx/GetPanchang";
	/**
	 * Folder bases end in a slash, so a bare file name is appended directly: ImageNotice +
	 * "n1.jpg" gives .../Notice/n1.jpg, with no separator to add.
	 */
	public static final String ImageNotice = "http://school-portal.example/Schools/school-portal.example/Notice/";
	public static final String Descritionin = "http://school-portal.example/Schools/school-portal.example/Noticedes/";
	public static final String Banner="http://school-portal.example/Schools/school-portal.example/Banner/";
	public static final String mgt_photo="http://school-portal.example/Schools/school-portal.example/mgt_photo/";
	public static final String Staff="http://school-portal.example/Schools/school-portal.example/Staff/";
	public static final String Founder="http://school-portal.example/Schools/school-portal.example/Founder/";
	public static final String Principal="http://school-portal.example/Schools/school-portal.example/Principal/";
	public static final String imagepath="http://school-portal.example/Schools/school-portal.example/Class_Room/";
	/**
	 * Unlike its neighbours this base stops at the school's root folder, so a caller must append a
	 * subfolder as well as the file name before the URL points at an image.
	 */
	public static final String DayCelebrationimagepath="http://school-portal.example/Schools/school-portal.example/";
	
	public static final String DayCelebrationimagepathDescritin="http://school-portal.example/Schools/school-portal.example/Computer/";
	
	public static final String FestivalImage="http://school-portal.example/Schools/school-portal.example/Festival/";
	public static final String FestivalImageDescrition="http://school-portal.example/Schools/school-portal.example/Fes_Image/";
	
	public static final String Activityimagepth="http://school-portal.example/Schools/school-portal.example/Activity/";
	public static final String ActivityDescrtion="http://school-portal.example/Schools/school-portal.example/Acti_Image/";
	
	public static final String MonthlyProgramImage="http://school-portal.example/Schools/school-portal.example/A_Month/";
	public static final String MonthlyProgramDesction="http://school-portal.example/Schools/school-portal.example/Dance_Image/";
	
	
	
	
	/**
	 * No trailing '?', so any parameters for this method are not built by plain concatenation onto
	 * this string.
	 */
	public static final String GetFeeTotal="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetFeeTotal";
	
	public static final String Studnet_Photo="http://school-portal.example/Schools/school-portal.example/Student/";
	public static final String Galaryimages="http://school-portal.example/Schools/school-portal.example/Galaryimages/";
	public static final String GetBanner_detail="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetBanner_detail";
	public static final String class11thurl="school-portal.example/11Result.aspx";
	public static final String class9thurl= "school-portal.example/Result9.aspx";
	public static final String celibImagesUrl= "http://school-portal.example/webservice/WebServiceAndroid.asmx/GetFinalimage";
	
	public static final String preprimaryurl = "school-portal.example/Resultpri.aspx";
	public static final String primaryurl = "school-portal.example/Primary.aspx";
	/**
	 * The trailing '?' means a caller appends the query directly, e.g. Result11 + "id=7" gives
	 * ...11Result.aspx?id=7, and must not add a second '?'.
	 */
	public static final String Result11 = "http://school-portal.example/11Result.aspx?";
	public static final String Result9 = "http://school-portal.example/Result9.aspx?";
	public static final String ResultPrimary = "http://school-portal.example/Primary.aspx?";
	public static final String Resultpri = "http://school-portal.example/Resultpri.aspx?";
	public static final String holyDescrUrl= "http://school-portal.example/webservice/WebServiceAndroid.asmx/GetNotice_Description";
	public static final String aboutUsUrl = "http://school-portal.example/webservice/WebServiceAndroid.asmx/GetAboutus";
	public static final String contactUsUrl = "http://school-portal.example/webservice/WebServiceAndroid.asmx/GetContactus";
	
	/**
	 * The trailing '?' means these four expect their query parameters concatenated straight on.
	 */
	public static final String GetstudentPdffile="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetSNotice?";
	public static final String GetSNoticeDescription="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetSNoticeDescription?";
	public static final String GetSNoticeImage="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetSNoticeImage?";
	public static final String GetAttdancecard_url="http://school-portal.example/webservice/WebServiceAndroid.asmx/AttendanceWithDetails?";
	
	
	/**
	 * Non-final, unlike the pdf base on the next line, so code can redirect question-paper
	 * downloads at runtime.
	 */
	public static String Question_Pdf="http://school-portal.example/Schools/school-portal.example/Question/";
	public static final String pdf="http://school-portal.example/Schools/school-portal.example/pdf/";
	public static final String GetsyllabusPdf="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetsyllabusPdf";
	/**
	 * Starts empty and is not final, so it holds nothing until some code assigns it, and readers
	 * must cope with "".
	 */
	public static String GetDesNotice="";
	/**
	 * Non-final folder base, so it can be reassigned like Question_Pdf.
	 */
	public static String Assigmnet_Pdf="http://school-portal.example/Schools/school-portal.example/assignment/";
	public static String Get_Permitin="";
	
	/**
	 * Ends in a slash, so relative page paths are appended without a separator.
	 */
	public static String Base_url="http://school-portal.example/";
	
	/**
	 * Shared position, 0 until assigned, and static, so the last writer wins for every reader.
	 */
	public static int img_pos;
	
	/**
	 * Empty non-final slots like GetDesNotice: each stays "" until code elsewhere writes it, and
	 * all screens share the one value.
	 */
	public static String GetPDFNotice="";
	public static String GetHomeWorktoay="";
	public static String GetBrithdayToday="";
	/**
	 * These service URLs are non-final, unlike most endpoints here, so they can be replaced at
	 * runtime.
	 */
	public static String GetQuestion_Pdf="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetQuestion_Pdf";
	public static String GetAssigmnet_Pdf="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetAssigmnet_Pdf";
	public static String Get_Thought="http://school-portal.example/webservice/WebServiceAndroid.asmx/Get_Thought";
	/**
	 * The empty slots in this group start as "" and share one value across the whole process;
	 * Get_Location sits among them but holds a URL.
	 */
	public static String	Get_ThoughtConstant="";
	public static String	Get_event_today="";
	public static String	Get_Location="http://school-portal.example/webservice/WebServiceAndroid.asmx/Get_Location";
	public static String	Get_PanchagMainConstant="";
	public static String	Panchang="";
	public static String	adapterDayChodhidiya="";
	public static String	nightChoghadiya="";
	public static String	StudentMenu="";
	
	/**
	 * GetBirthday_Detail_img holds the same folder as Studnet_Photo, so both build identical image
	 * URLs for the same file name.
	 */
	public static final String GetBirthday_Detail="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetBirthday_Detail";
	public static final String GetBirthday_Detail_img="http://school-portal.example/Schools/school-portal.example/Student/";
	public static final String GetNotice_Detail="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetNotice_Detail";
	public static final String GetParents_Meeting="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetParents_Meeting";
	public static final String GetHoliday_Master="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetHoliday_Master";
	public static final String GetLeave_Result="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetLeave_Result";
	public static final String GetCalender_Events="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetCalender_Events";
	public static final String GetFounder_Detail="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetFounder_Detail";
	public static final String GetPrincipal="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetPrincipal";
	public static final String GetCelebration_detail="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetCelebration_detail";
	public static final String GetStaff_detail="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetStaff_detail";
	public static final String Getfeedetail="http://school-portal.example/webservice/WebServiceAndroid.asmx/Getfeedetail";
	public static final String Getfacilitydemo_detail="http://school-portal.example/webservice/WebServiceAndroid.asmx/Getfacilitydemo_detail";
	
	public static final String GetVideo_detail="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetVideo_detail";
	public static final String GetAdmission="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetAdmission";
	public static final String GetAcademic="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetAcademic";
	public static final String GetMgt_Detail="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetMgt_Detail";
	/**
	 * Query-style entries end in '?'; the entries without it take no concatenated parameters.
	 */
	public static final String GetStudent_Profile="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetStudent_Profile?";
	public static final String GetStudentFull_Profile="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetStudentFull_Profile";
	public static final String UserDisplay_Timetable="http://school-portal.example/webservice/WebServiceAndroid.asmx/UserDisplay_Timetable?";
	public static final String UserDisplay_Audio="http://school-portal.example/webservice/WebServiceAndroid.asmx/UserDisplay_Audio?";
	public static final String GetSchoolResult="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetSchoolResult";
	
	public static final String GetPdfData="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetPdfData";
	/**
	 * These two target a separate admin host and service, so a change to the school host does not
	 * affect them.
	 */
	public static final String UserDisplay_HeaderImage="http://admin-portal.example/webservice/AdminWebService.asmx/UserDisplay_HeaderImage";
	public static final String UserDisplay_HeaderTodayImage="http://admin-portal.example/webservice/AdminWebService.asmx/UserDisplay_HeaderTodayImage";
	
	public static final String StudentWise_Homework="http://school-portal.example/webservice/WebServiceAndroid.asmx/StudentWise_Homework?";
	/**
	 * Static flag, false until set; because it is shared, whoever sets it must also clear it, or
	 * later reads still see true.
	 */
	public static boolean isFromNotyfication;
	/**
	 * These three are marker strings, not URLs, compared or passed as values to say where a
	 * request came from.
	 */
	public static final String FROM_NOTICE="FromNotice";
	public static final String FROM_ASSIGNMENT="FromAssignment";
	public static final String FROM_QUESTIONPAPER="FromQuestionPaper";
	
	/**
	 * These three target a separate external host and end in '?', so their query is appended
	 * directly.
	 */
	public static final String GetDayChoghadiya="http://astrologer9.com/WebServices/Astro9WebService.asmx/GetDayChoghadiya?";
	public static final String GetNightChoghadiya="http://astrologer9.com/WebServices/Astro9WebService.asmx/GetNightChoghadiya?";
	public static final String GetPanchang="http://astrologer9.com/WebServices/Astro9WebService.asmx/GetPanchang?";
	public static final String ParentsInquiry="http://school-portal.example/webservice/WebServiceAndroid.asmx/ParentsInquiry?";
	public static final String AdmissionInquiry="http://school-portal.example/webservice/WebServiceAndroid.asmx/AdmissionInquiry?";
	public static final String Career="http://school-portal.example/webservice/WebServiceAndroid.asmx/Career?";
	
	
	public static final String Today_Homework="http://school-portal.example/webservice/WebServiceAndroid.asmx/Today_Homework?";
	public static final String Display_Studentwise_Complaint="http://school-portal.example/webservice/WebServiceAndroid.asmx/Display_Studentwise_Complaint?";
	/**
	 * These two end without '?', unlike the query-style entries around them.
	 */
	public static final String LeaveRequest_Form="http://school-portal.example/webservice/WebServiceAndroid.asmx/LeaveRequest_Form";
	public static final String Feedback_Form="http://school-portal.example/webservice/WebServiceAndroid.asmx/Feedback_Form";
	
	
	/**
	 * The field name differs from the service it calls: the string targets GetHomeworkWithRate, so
	 * go by the string.
	 */
	public static final String GetFinalhomework="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetHomeworkWithRate?";
	public static final String LeaveRequest_update1="http://school-portal.example/webservice/WebServiceAndroid.asmx/LeaveRequest_update1";
	//schoolwise Exam result//
	public static final String ResulExam="http://school-portal.example/webservice/WebServiceAndroid.asmx/Get_Exam?";
	public static final String ResulFull="http://school-portal.example/webservice/WebServiceAndroid.asmx/Get_Result?";
	public static final String ResulExamFASA="http://school-portal.example/webservice/WebServiceAndroid.asmx/Get_ExamFASA?";
	public static final String ResulFullFASA="http://school-portal.example/webservice/WebServiceAndroid.asmx/Get_ResultFASA?";
	

	/**
	 * The three login entries differ only in the method name, LoginAuthenticate,
	 * LoginAuthenticate1 and LoginAuthenticate2, and each takes its query appended after '?'.
	 */
	public static final String LoginAuthenticate="http://school-portal.example/webservice/WebServiceAndroid.asmx/LoginAuthenticate?";
	public static final String LoginAuthenticateNew="http://school-portal.example/webservice/WebServiceAndroid.asmx/LoginAuthenticate1?";
	public static final String LoginAuthenticateNew2="http://school-portal.example/webservice/WebServiceAndroid.asmx/LoginAuthenticate2?";
	/**
	 * Same pairing pattern: the second variant differs only by a trailing 1 in the method name.
	 */
	public static final String User_trekibg_url="http://school-portal.example/webservice/WebServiceAndroid.asmx/App_Logvisiter?";
	public static final String User_trekibg_url1="http://school-portal.example/webservice/WebServiceAndroid.asmx/App_Logvisiter1?";
	public static final String mAttendanceUrl="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetAttendance?";
	public static final String mPresentUrl="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetPresentDates?";
	public static final String AutoGCM="http://school-portal.example/webservice/WebServiceAndroid.asmx/AutoGCM";

	public static final String CheckDonlodUrl="http://school-portal.example/webservice/WebServiceAndroid.asmx/ImageDownloadPermission";

	/**
	 * Folder base for note PDFs; append the file name directly.
	 */
	public static final String Get_notes_PDF="http://school-portal.example/Schools/school-portal.example/S_Notice/";
	
	
	public static final String Get_Time_table_PDF="http://school-portal.example/Schools/other-school.example/S_Timetable/";
	
	
	
	public static final String GetStudentMenu="http://school-portal.example/webservice/WebServiceAndroid.asmx/GetStudentMenu";

	 /**
	  * The Context is cast to Activity, so passing a non-Activity context, such as the application
	  * context, throws ClassCastException. The width is read from the window's default display
	  * into a new DisplayMetrics, in pixels.
	  */
	 public static int getDisplayWidth(Context context){  
	DisplayMetrics displaymetrics = new DisplayMetrics();
       ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
          return displaymetrics.widthPixels;  }
	 
	 /**
	  * Same Activity-cast rule as getDisplayWidth; returns the default display's height in pixels.
	  */
	 public static int getDisplayHeight(Context context){  
	       DisplayMetrics displaymetrics = new DisplayMetrics();
	       ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	          return displaymetrics.heightPixels;  }
	
	/**
	 * getActiveNetworkInfo returns null when there is no default network, which is treated as
	 * offline. A network that is still connecting already counts as online, so a request made
	 * right after true can still fail.
	 */
	public static boolean isOnline(Context mContext) {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = cm.getActiveNetworkInfo();
		if (net != null && net.isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Shows a short Toast; Toast.makeText needs a thread with a Looper, so call this from the main
	 * thread.
	 */
	public static void netNotAvail(Context mContext) {
		Toast.makeText(mContext, "Netwot not available", Toast.LENGTH_SHORT)
				.show();
	}
	
}

package com.garvidex.learncss;

public class Urls {
    //server urls of the tutorial page and the web service
    public static String TUTORIAL_URL="http://tutorials.example/universal/learning_apps/css-tutorial/index.php";
    public static String API_BASE_URL="http://tutorials.example/universal/learn_languages/webservice/";
}

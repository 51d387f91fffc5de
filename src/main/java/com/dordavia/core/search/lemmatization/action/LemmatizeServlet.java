/*
 * Answers GET requests by passing the raw "words" query parameter to the LemmatizationBO singleton
 * and writing the string it returns as a UTF-8 JSON body.
 */
package com.dordavia.core.search.lemmatization.action;

import com.dordavia.core.search.lemmatization.bo.LemmatizationBO;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LemmatizeServlet extends HttpServlet
{

    /**
     * Servlet GET 
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
    	 //Looks up the lemmas for the requested words and writes
         //the search result to the response.
        
        response.setContentType("application/json;charset=UTF-8");
        // Stops browsers from guessing a content type other than the declared JSON.
        response.setHeader("X-Content-Type-Options", "nosniff");
        
        // This is null when the parameter is absent, and is passed on unchanged.
        String words = request.getParameter("words");
        
        request.setCharacterEncoding("UTF-8");  
        
        PrintWriter out = response.getWriter();
        LemmatizationBO bo = LemmatizationBO.getInstance();
        String result = bo.getSearchResult(words);
        out.write(result);
        
        // Closing the writer completes the response body.
        out.close();
    }
}

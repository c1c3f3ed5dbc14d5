/*
 * Evaluates nested call expressions written as text, such as name(arg,arg), by calling public
 * methods of Agree by reflection. splitArguments walks the text and recurses at each opening
 * bracket to collect that call's arguments. evalCall then runs the call and splices its string
 * result back in place, innermost calls first.
 */
package com.melvelia.main.util;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionEvaluator {

  private static Agree evaluator = new Agree();

  /**
   * Looks up an Agree method by name and argument types and returns its result as a String. Any
   * failure, such as no matching method or a non-String result, yields the text "null".
   */
  private static String evalCall(String name, ArrayList<String> args) {
    String out;
    try {
      List<Class<?>> argClasses = (List<Class<?>>) Stream.of(args)
          .map(StringClassFunction.getInstance())
          .collect(Collectors.toList());
      Method method = Agree.class.getMethod(name, argClasses.toArray(new Class[args.size()]));
      out = (String)method.invoke(evaluator, (Object[]) args.toArray(new String[args.size()]));
    } catch (Exception e) {
      e.printStackTrace();
      out = "null";
    }
    return out;
  }

  // On a closing bracket the rest of the input is put first in the returned list
  private static ArrayList<String> splitArguments(String input) {
    String finalStr = "";
    ArrayList<String> args = new ArrayList<>();
    String remainingInput = input;
    while (remainingInput.length() > 0) {
      Pattern pt = Pattern.compile("[\\(\\)\\,]");
      Matcher m = pt.matcher(remainingInput);
      if (!m.find()) {
        finalStr += remainingInput;
        remainingInput = "";
      } else {
        String before = remainingInput.substring(0, m.start());
        String after = remainingInput.substring(m.end());
        switch (m.group()) {
          case "(":
            // Example: "f(a,b)" recurses on "a,b)", which returns ["", "a", "b"]. The leading ""
            // is the text left after the bracket, and the rest are f's arguments.
            ArrayList<String> result = splitArguments(after);
            remainingInput = result.get(0);
            result.remove(0);
            finalStr += evalCall(before, result);
            break;
          case ")":
            finalStr += before;
            // An empty call such as "g()" adds no argument, so evalCall gets an empty list.
            if (finalStr.length() > 0) {
              args.add(finalStr);
            }
            args.add(0, after);
            return args;
          case ",":
            args.add(finalStr + before);
            finalStr = "";
            remainingInput = after;
            break;
        }
      }
    }
    args.add(finalStr);
    return args;
  }

  public static String evaluate(String input) {
    return splitArguments(input).get(0);
  }
}

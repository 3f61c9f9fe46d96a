/*
 * Parses a parenthesised expression such as "(rule (a b) (c d))" into a head name and its
 * top-level groups. The constructor strips the outer delimiters, reads the name and splits out the
 * groups. getKeysToObjects and getMap then turn each group into a name/value pair. Both methods
 * append to the same keysToObjects vector, and neither clears it first.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

import java.util.HashMap;
import java.util.Vector;

public class Parser {

    private String str;
    private String strName;
    private Vector<String> params;
    private HashMap<String, String> paramMap;
    private Vector<Pointer<String, String>> keysToObjects;

    public Parser(String str) throws Exception {
        // Drops the first and last characters as the outer delimiters. Input shorter than two
        // characters throws from substring before the check below runs.
        this.str = str.substring(1,str.length() - 1);

        if (this.str.length() <= 0 || this.str.indexOf('(') == -1)
            throw new Exception("Error in parser");

        String temp = this.str.substring(0, this.str.indexOf('('));
        String[] items = temp.split(" ");
        // The name is the text before the first '(' up to its first space, e.g. "rule (a b) (c d)"
        // gives "rule".
        this.strName = items[0];

        // Collect every top-level parenthesised group as a parameter
        this.params = new Vector<String>();
        int open = 0;
        int openCounter = 0;
        int close = 0;
        int closeCounter = 0;

        for(int i=0; i<this.str.length(); i++) {
            switch (this.str.charAt(i)) {
                case '(':
                    if (openCounter == 0)
                        open = i;
                    openCounter += 1;
                    break;
                case ')':
                    closeCounter += 1;
                    // A group ends when the close count equals the open count, so nested
                    // parentheses stay inside it; "rule (a (b)) (c d)" yields "(a (b))" and "(c
                    // d)".
                    if (closeCounter == openCounter) {
                        close = i;
                        this.params.add(this.str.substring(open, close+1));
                        openCounter = 0;
                        closeCounter = 0;
                    }
                    break;
                default:
                    break;
            }
        }

        this.paramMap = new HashMap<String, String>();
        this.keysToObjects = new Vector<Pointer<String, String>>();
    }

    public String getName() { return this.strName; }

    /**
     * Each group loses its outer parentheses and is split into a name and the remaining text; "(a
     * b)" gives name "a" and value "b". Every call appends again, so calling twice repeats the
     * entries.
     */
    public Vector<Pointer<String, String>> getKeysToObjects() {
        for(int i=0; i<this.params.size(); i++) {
            String temp = this.params.elementAt(i);
            boolean flag = true;
            temp = temp.substring(1, temp.length() - 1);

            String name = "";
            int nextParamIndex;

            // A group that starts with a parenthesis takes its name from inside it, and the value
            // begins one character after the ')'. For "((x) y)" the name is "x" and the value is
            // "y". A group with nothing after the ')' is skipped.
            if (temp.charAt(0) == '(') {
                nextParamIndex = temp.indexOf(')');
                name = temp.substring(1, nextParamIndex);
                nextParamIndex += 1;

                if (nextParamIndex == temp.length())
                    flag = false;
            } else {
                // A group with no space has no value and is skipped.
                nextParamIndex = temp.indexOf(' ');
                
                if (nextParamIndex != -1)
                    name = temp.substring(0, nextParamIndex);
                else
                    flag = false;
            }

            if (flag) {
                String param = temp.substring(nextParamIndex + 1);
                this.keysToObjects.add(new Pointer<String, String>(name,param));
            }
        }

        return this.keysToObjects;
    }

    /**
     * Splits each group the same way as getKeysToObjects. When a name repeats, the map keeps the
     * last value, but every pair is still appended to keysToObjects.
     */
    public HashMap<String, String> getMap() {
        for(int i=0; i<this.params.size(); i++) {
            String temp = this.params.elementAt(i);
            boolean flag = true;
            temp = temp.substring(1, temp.length() - 1);

            String name = "";
            int nextParamIndex;

            if (temp.charAt(0) == '(') {
                nextParamIndex = temp.indexOf(')');
                name = temp.substring(1, nextParamIndex);
                nextParamIndex += 1;

                if (nextParamIndex == temp.length())
                    flag = false;
            } else {
                nextParamIndex = temp.indexOf(' ');
                
                if (nextParamIndex != -1)
                    name = temp.substring(0, nextParamIndex);
                else
                    flag = false;
            }

            if (flag) {
                String param = temp.substring(nextParamIndex + 1);
                this.paramMap.put(name, param);

                Pointer<String, String> pointer = new Pointer<String, String>(name,param);
                this.keysToObjects.add(pointer);
            }
        }

        return this.paramMap;
    }

}

/*
 * Holds the input limits for the editor: a length range and an optional regular expression paired
 * with a warning string id. The constructors reject bad bounds, so every instance has 0 <=
 * minLength <= maxLength.
 */
package cn.alvonor.floatingeditor;

import java.io.Serializable;

/**
 * 消息浮窗内容的输入检查规则
 */
public class InputCheckRule implements Serializable {

    /**
     * 输入最大长度
     */
    int maxLength;
    /**
     * 输入最小长度
     */
    int minLength;
    /**
     * 正则表达式信息
     */
    String regxRule;
    /**
     * 正则表达式规则信息的警告id: R.string.xxx
     */
    int regxWarn;

    public InputCheckRule(int maxLength, int minLength) {
        // Gives a rule with no regex: regxRule is null and regxWarn is 0.
        this(maxLength, minLength, null, 0);
    }

    public InputCheckRule(int maxLength, int minLength, String regxRule, int regxWarn) {
        // For example, (5, 10) and (10, -1) throw, while (10, 10) is accepted.
        if (maxLength < minLength || minLength < 0) {
            throw new IllegalStateException("maxLength < minLength or minLength < 0");
        }

        this.maxLength = maxLength;
        this.minLength = minLength;

        this.regxRule = regxRule;
        this.regxWarn = regxWarn;
    }
}

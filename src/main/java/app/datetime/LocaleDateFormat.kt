/*
 * Builds locale-dependent date and time layouts for kotlinx.datetime by acting as the builder
 * block passed to a LocalDate, LocalTime or date-time Format factory. The kind number picks a
 * layout. Kinds 0 and 7 to 13 are wrappers: they cast the builder to a date-time builder and embed
 * a LocalDate or LocalTime format built from a fresh instance with another kind. Kinds 1 to 6, 14
 * and every other value write fields and literals directly. Within each layout, the formatter's
 * locale chooses the pattern, by equality with AALocale.TH in kinds 1 and 4 and by enum ordinal
 * elsewhere. The instance holds only its two constructor values, so it can be passed to any number
 * of Format calls.
 */
package app.datetime

import com.lannotix.common.models.AALocale
import com.lannotix.common.models.DateTimeFormatter
import com.lannotix.common.models.dd
import com.lannotix.common.models.ddd
import com.lannotix.common.models.hh
import com.lannotix.common.models.mm
import com.lannotix.common.models.MM
import com.lannotix.common.models.Mmm
import com.lannotix.common.models.mmm
import com.lannotix.common.models.yyyy
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char

// 根据 kind 构建日期/时间格式，具体模式取决于 formatter 的区域设置
class LocaleDateFormat(
    val formatter: DateTimeFormatter,
    val kind: Int
) : (DateTimeFormatBuilder) -> Unit {
    /**
     * This runs while a Format factory assembles its format. A wrong builder type
     * (ClassCastException from a cast) or an uncovered locale ordinal
     * (NoWhenBranchMatchedException) therefore surfaces then, not when a value is later formatted.
     * Every branch casts first: wrapper kinds need WithDateTime, kind 4 needs WithTime, and direct
     * date kinds need WithDate, which a date-time builder also satisfies.
     */
    override fun invoke(builder: DateTimeFormatBuilder) {
        when (kind) {
            // Kind 0 is the date-time form of kind 2: only the numeric date part is emitted and no
            // time fields, because the nested kind-2 format is the whole content.
            0 -> {
                (builder as DateTimeFormatBuilder.WithDateTime).apply {
                    // A new instance with kind 2 is created instead of reusing this one. The
                    // nested LocalDate.Format then runs the kind-2 branch with a WithDate builder,
                    // which matches that branch's cast.
                    date(LocalDate.Format(LocaleDateFormat(formatter, 2)))
                }
            }

            // Kind 1 emits ddd(locale) alone; for AALocale.TH a trailing '.' is appended, so the
            // two paths differ by exactly that one character.
            1 -> {
                (builder as DateTimeFormatBuilder.WithDate).apply {
                    // The locale is read each time invoke runs, so the layout reflects the locale
                    // at the moment the format is built, and a built format keeps that layout.
                    val locale = formatter.locale
                    when (locale) {
                        // This matches the enum entry itself, not its ordinal, so it keeps working
                        // if AALocale entries are reordered, unlike the ordinal tables in the
                        // other kinds.
                        AALocale.TH -> {
                            ddd(locale)
                            char('.')
                        }

                        else -> {
                            ddd(locale)
                        }
                    }
                }
            }

            // Kind 2 is the all-numeric date. Three ordinal groups pick the separator and field
            // order and together cover ordinals 0 to 12; any other ordinal throws.
            2 -> {
                (builder as DateTimeFormatBuilder.WithDate).apply {
                    val locale = formatter.locale
                    // 按区域设置的序号选择模式
                    when (locale.ordinal) {
                        // Example: ordinal 5 lands here and gets dd(), '/', MM(), '/', yyyy(),
                        // while ordinal 4 falls into the next group and gets the same three fields
                        // in reverse order.
                        0, 1, 2, 5, 6, 12 -> { /* dd/MM/yyyy */
                            dd()
                            char('/')
                            MM()
                            char('/')
                            yyyy()
                        }

                        3, 4, 7, 8, 9, 11 -> { /* yyyy/MM/dd */
                            yyyy()
                            char('/')
                            MM()
                            char('/')
                            dd()
                        }

                        // This uses the first group's field order but with '.' as the separator;
                        // ordinal 10 is its only member.
                        10 -> { /* app.listeners2.MM.yyyy */
                            dd()
                            char('.')
                            MM()
                            char('.')
                            yyyy()
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            // Kind 3 is a date with ddd(locale) and no year. Every ordinal from 0 to 12 has a
            // layout, either its own or a shared one, and ordinals outside that range throw.
            3 -> {
                (builder as DateTimeFormatBuilder.WithDate).apply {
                    val locale = formatter.locale
                    when (locale.ordinal) {
                        // Ordinals 0, 2 and 5 share this layout. Ordinal 1 below differs only by
                        // ". " after ddd and a closing '.' after Mmm.
                        0, 2, 5 -> {
                            ddd(locale)
                            chars(", ")
                            dd()
                            char(' ')
                            Mmm(locale)
                        }

                        1 -> {
                            ddd(locale)
                            chars(". ")
                            dd()
                            char(' ')
                            Mmm(locale)
                            char('.')
                        }

                        // Ordinal 3 puts ddd(locale) last inside full-width parentheses, whereas
                        // ordinals 7 to 9 put '、' before ddd with no brackets.
                        3 -> {
                            MM()
                            char('月')
                            dd()
                            char('日')
                            chars("（")
                            ddd(locale)
                            char('）')
                        }

                        4 -> {
                            MM()
                            chars("월 ")
                            dd()
                            char('일')
                            chars(", ")
                            ddd(locale)
                        }

                        // Ordinals 6 and 12 produce the same sequence. They differ from ordinal 0
                        // only by calling mmm(locale) instead of Mmm(locale).
                        6 -> {
                            ddd(locale)
                            chars(", ")
                            dd()
                            char(' ')
                            mmm(locale)
                        }

                        7, 8, 9 -> {
                            MM()
                            char('月')
                            dd()
                            char('日')
                            char('、')
                            ddd(locale)
                        }

                        // Ordinal 10 puts ddd(locale) after the month, while ordinal 11 puts it
                        // first with only a space, so neither matches the 0, 2, 5 group.
                        10 -> {
                            dd()
                            char(' ')
                            Mmm(locale)
                            char(' ')
                            ddd(locale)
                        }

                        11 -> {
                            ddd(locale)
                            char(' ')
                            dd()
                            char(' ')
                            Mmm(locale)
                        }

                        12 -> {
                            ddd(locale)
                            chars(", ")
                            dd()
                            char(' ')
                            mmm(locale)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            // Kind 4 is the only branch needing a WithTime builder; it is reached from
            // LocalTime.Format directly or through kind 12. For AALocale.TH the literal " น."
            // follows mm(). Every other locale gets hh(), ':', mm(), so no ordinal can throw here.
            4 -> {
                (builder as DateTimeFormatBuilder.WithTime).apply {
                    val locale = formatter.locale
                    when (locale) {
                        AALocale.TH -> {
                            hh()
                            char(':')
                            mm()
                            chars(" น.")
                        }

                        else -> {
                            hh()
                            char(':')
                            mm()
                        }
                    }
                }
            }

            // Kind 5 is a full date with year and no ddd, and it handles ordinals 0 to 12. Ordinal
            // 1 differs from ordinal 0 only by ". " between Mmm and yyyy.
            5 -> {
                (builder as DateTimeFormatBuilder.WithDate).apply {
                    val locale = formatter.locale
                    when (locale.ordinal) {
                        0, 2, 5, 10, 11 -> {
                            dd()
                            char(' ')
                            Mmm(locale)
                            char(' ')
                            yyyy()
                        }

                        1 -> {
                            dd()
                            char(' ')
                            Mmm(locale)
                            chars(". ")
                            yyyy()
                        }

                        // These ordinals write yyyy, MM and dd in that order with a literal after
                        // each field. In this kind ordinals 3, 7, 8 and 9 print identically,
                        // though they differ in kinds 3 and 14.
                        3, 7, 8, 9 -> {
                            yyyy()
                            char('年')
                            MM()
                            char('月')
                            dd()
                            char('日')
                        }

                        4 -> {
                            yyyy()
                            chars("년 ")
                            MM()
                            chars("월 ")
                            dd()
                            char('일')
                        }

                        // Ordinal 6 puts the literal " năm " between month and year, where ordinal
                        // 12 below has the same fields with a plain space.
                        6 -> {
                            dd()
                            char(' ')
                            mmm(locale)
                            chars(" năm ")
                            yyyy()
                        }

                        12 -> {
                            dd()
                            char(' ')
                            mmm(locale)
                            char(' ')
                            yyyy()
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            // Kind 6 is kind 5 without the year. Each group drops yyyy and the separator before
            // it, except that ordinal 1 keeps a closing '.'. For example, ordinal 4 keeps MM(), "월
            // ", dd(), '일'.
            6 -> {
                (builder as DateTimeFormatBuilder.WithDate).apply {
                    val locale = formatter.locale
                    when (locale.ordinal) {
                        0, 2, 5, 10, 11 -> {
                            dd()
                            char(' ')
                            Mmm(locale)
                        }

                        1 -> {
                            dd()
                            char(' ')
                            Mmm(locale)
                            char('.')
                        }

                        3, 7, 8, 9 -> {
                            MM()
                            char('月')
                            dd()
                            char('日')
                        }

                        4 -> {
                            MM()
                            chars("월 ")
                            dd()
                            char('일')
                        }

                        6 -> {
                            dd()
                            char(' ')
                            mmm(locale)
                        }

                        12 -> {
                            dd()
                            char(' ')
                            mmm(locale)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            // Kind 7 delegates to kind 15, which has no branch of its own and so reaches the final
            // else, giving month and year without a day.
            7 -> {
                (builder as DateTimeFormatBuilder.WithDateTime).apply {
                    date(LocalDate.Format(LocaleDateFormat(formatter, 15)))
                }
            }

            // The wrapper kinds map as follows: 8 to 3, 9 to 6, 10 to 14, 11 to 1 and 13 to 5,
            // each embedding only a date part. For example, kind 9 with ordinal 1 yields dd(), '
            // ', Mmm(locale), '.'.
            8 -> {
                (builder as DateTimeFormatBuilder.WithDateTime).apply {
                    date(LocalDate.Format(LocaleDateFormat(formatter, 3)))
                }
            }

            9 -> {
                (builder as DateTimeFormatBuilder.WithDateTime).apply {
                    date(LocalDate.Format(LocaleDateFormat(formatter, 6)))
                }
            }

            10 -> {
                (builder as DateTimeFormatBuilder.WithDateTime).apply {
                    date(LocalDate.Format(LocaleDateFormat(formatter, 14)))
                }
            }

            11 -> {
                (builder as DateTimeFormatBuilder.WithDateTime).apply {
                    date(LocalDate.Format(LocaleDateFormat(formatter, 1)))
                }
            }

            // Kind 12 is the only wrapper that embeds a LocalTime format, so its output has no
            // date fields.
            12 -> {
                (builder as DateTimeFormatBuilder.WithDateTime).apply {
                    time(LocalTime.Format(LocaleDateFormat(formatter, 4))) // 时间
                }
            }

            13 -> {
                (builder as DateTimeFormatBuilder.WithDateTime).apply {
                    date(LocalDate.Format(LocaleDateFormat(formatter, 5)))
                }
            }

            // Kind 14 is the fullest layout, combining ddd, day, month and year. Unlike in kind 3,
            // ordinal 12 here shares the 0, 2, 5 group and uses Mmm(locale) instead of mmm.
            14 -> {
                (builder as DateTimeFormatBuilder.WithDate).apply {
                    val locale = formatter.locale
                    when (locale.ordinal) {
                        0, 2, 5, 12 -> {
                            ddd(locale)
                            chars(", ")
                            dd()
                            char(' ')
                            Mmm(locale)
                            char(' ')
                            yyyy()
                        }

                        1 -> {
                            ddd(locale)
                            chars(". ")
                            dd()
                            char(' ')
                            Mmm(locale)
                            chars(". ")
                            yyyy()
                        }

                        3 -> {
                            yyyy()
                            char('年')
                            MM()
                            char('月')
                            dd()
                            char('日')
                            char('（')
                            ddd(locale)
                            char('）')
                        }

                        // This is the only place ordinal 4 uses Mmm(locale) for the month; kinds
                        // 3, 5, 6 and the final else use MM() for it.
                        4 -> {
                            yyyy()
                            chars("년 ")
                            Mmm(locale)
                            char(' ')
                            dd()
                            char('일')
                            chars(", ")
                            ddd(locale)
                        }

                        6 -> {
                            ddd(locale)
                            chars(", ")
                            dd()
                            char(' ')
                            mmm(locale)
                            chars(" năm ")
                            yyyy()
                        }

                        7, 8, 9 -> {
                            yyyy()
                            char('年')
                            MM()
                            char('月')
                            dd()
                            char('日')
                            char('、')
                            ddd(locale)
                        }

                        10 -> {
                            dd()
                            char(' ')
                            Mmm(locale)
                            char(' ')
                            ddd(locale)
                            char(' ')
                            yyyy()
                        }

                        // chars(" ") writes a single space, so this output matches the 0, 2, 5
                        // group except for the missing comma after ddd.
                        11 -> {
                            ddd(locale)
                            chars(" ")
                            dd()
                            char(' ')
                            Mmm(locale)
                            char(' ')
                            yyyy()
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            else -> {
                (builder as DateTimeFormatBuilder.WithDate).apply {
                    // The final else handles kind 15, which is reached through kind 7, and also
                    // any unlisted kind value, including negatives. It prints month and year only,
                    // so an unexpected kind yields this layout instead of failing.
                    val locale = formatter.locale
                    when (locale.ordinal) {
                        // Ordinals 10, 11 and 12 join ordinal 0 here, though they have separate
                        // layouts in other kinds. Ordinal 1 adds ". " and ordinal 6 adds " năm "
                        // between Mmm(locale) and yyyy.
                        0, 2, 5, 10, 11, 12 -> {
                            Mmm(locale)
                            char(' ')
                            yyyy()
                        }

                        1 -> {
                            Mmm(locale)
                            chars(". ")
                            yyyy()
                        }

                        3, 7, 8, 9 -> {
                            yyyy()
                            char('年')
                            MM()
                            char('月')
                        }

                        4 -> {
                            yyyy()
                            chars("년 ")
                            MM()
                            char('월')
                        }

                        6 -> {
                            Mmm(locale)
                            chars(" năm ")
                            yyyy()
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}

/*
 * The lego tags' client library: the LegoTag object that the pages and the templates of 028_lego
 * (template/lego) call, over jQuery and jquery-ext.min.js. It reads the page as the templates
 * render it: a grid is div.lego-grid#ID > table with the head row tr.lego-grid-head and one row per
 * item, each with its selector input ID_select and cells td[name]; a combo box is a select, a
 * check box or radio group a span of inputs, a tab panel div#ID with ul.lego-tab-strip and
 * div.lego-tab-body. Windows (frameWindow) open in the top window; message boxes in the page.
 * Requests carry the session's CSRF token cfNameHF (header of Ajax.request, parameter of the
 * frames' URLs, hidden field of the forms).
 */
(function (window, $) {
    var document = window.document;
    var LegoTag = window.LegoTag = window.LegoTag || {};
    var TOKEN = 'cfNameHF';

    /** the session's CSRF token: ajaxHandler.jsp's request header, else the main frame's field */
    function token() {
        var headers = window.Ext && Ext.Ajax.defaultHeaders;
        if (headers && headers[TOKEN]) {
            return headers[TOKEN];
        }
        var field = document.getElementById(TOKEN) || top.document.getElementById(TOKEN);
        return field ? field.value : '';
    }

    function withToken(url) {
        if (!url || url.indexOf(TOKEN + '=') >= 0 || !token()) {
            return url;
        }
        var hash = url.indexOf('#'), tail = hash < 0 ? '' : url.substring(hash);
        url = hash < 0 ? url : url.substring(0, hash);
        return url + (url.indexOf('?') < 0 ? '?' : '&') + TOKEN + '=' + encodeURIComponent(token()) + tail;
    }

    /**
     * Runs a handler that a tag names: a function name or a call with empty parentheses is called
     * with args, any other expression is evaluated; this is ctx. Returns the result.
     */
    function run(expr, ctx, args) {
        expr = $.trim(expr || '');
        if (!expr) {
            return undefined;
        }
        var name = /^([\w$.]+)(\(\s*\))?;?$/.exec(expr);
        if (name) {
            var fn = new Function('return ' + name[1]).call(ctx);
            return typeof fn === 'function' ? fn.apply(ctx, args || []) : fn;
        }
        var code;
        try {
            code = new Function('return (' + expr.replace(/;\s*$/, '') + ');');
        } catch (e) {
            code = new Function(expr);
        }
        return code.call(ctx);
    }

    /** an element by id, else the first by name */
    function byId(id) {
        if (typeof id !== 'string') {
            return id && id.dom ? id.dom : id;
        }
        return document.getElementById(id) || document.getElementsByName(id)[0] || null;
    }

    /** the inputs of a field or group, by the id of the field or its span, or by their name */
    function inputs(id) {
        var el = typeof id === 'string' ? document.getElementById(id) : byId(id);
        if (el && !/^(INPUT|SELECT|TEXTAREA|BUTTON)$/.test(el.tagName)) {
            return $(el).find('input,select,textarea,button').get();
        }
        return el ? [el] : $.makeArray(document.getElementsByName(id));
    }

    /** an element by id in this page or, when it has none, in its frames */
    function find(win, id) {
        var el = null;
        try {
            el = win.document.getElementById(id);
        } catch (e) {
            return null;
        }
        for (var i = 0; !el && i < win.frames.length; i++) {
            el = find(win.frames[i], id);
        }
        return el;
    }

    /* ---------------- message boxes ---------------- */
    var LABELS = {ok: 'OK', yes: 'Yes', no: 'No', cancel: 'Cancel'};
    var box = null;

    function showBox(cfg) {
        hideBox();
        var mask = $('<div class="lego-msg-mask"></div>');
        var dlg = $('<div class="lego-msg"><div class="lego-msg-title"></div><div class="lego-msg-body"></div>'
            + '<div class="lego-msg-buttons"></div></div>').addClass(cfg.cls || '');
        dlg.find('.lego-msg-title').text(cfg.title || '');
        dlg.find('.lego-msg-body').html(cfg.msg || '');
        $.each(cfg.buttons || [], function (i, btn) {
            $('<button type="button"></button>').text(LABELS[btn]).attr('data-btn', btn).click(function () {
                hideBox();
                Ext.callback(cfg.fn, cfg.scope, [btn, '', {info: cfg.info}]);
            }).appendTo(dlg.find('.lego-msg-buttons'));
        });
        box = mask.add(dlg).appendTo(document.body);
        dlg.find('button').first().focus();
    }

    function hideBox() {
        if (box) {
            box.remove();
            box = null;
        }
    }

    /** the lines of a question: a text, or [title, question, detail] */
    function lines(msg) {
        return $.isArray(msg) ? $.grep(msg, function (s) { return !!s; }).join('<br/>') : msg;
    }

    LegoTag.Msg = {
        OK: ['ok'], YESNO: ['yes', 'no'], OKCANCEL: ['ok', 'cancel'],
        INFO: 'lego-msg-info', WARNING: 'lego-msg-warning', ERROR: 'lego-msg-error', QUESTION: 'lego-msg-question',
        show: function (cfg) {
            showBox({title: cfg.title, msg: cfg.msg, fn: cfg.fn, scope: cfg.scope, info: cfg.info,
                buttons: cfg.buttons || [], cls: cfg.icon});
        },
        alert: function (title, msg, fn, scope) {
            showBox({title: title, msg: msg, fn: fn, scope: scope, buttons: ['ok'], cls: 'lego-msg-info'});
        },
        info: function (msg, fn) {
            showBox({msg: msg, fn: fn, buttons: ['ok'], cls: 'lego-msg-info'});
        },
        succeed: function (msg, fn) {
            showBox({msg: msg, fn: fn, buttons: ['ok'], cls: 'lego-msg-succeed'});
        },
        failed: function (msg, fn) {
            showBox({msg: msg, fn: fn, buttons: ['ok'], cls: 'lego-msg-error'});
        },
        confirm: function (title, msg, fn, scope) {
            showBox({title: title, msg: msg, fn: fn, scope: scope, buttons: ['yes', 'no'], cls: 'lego-msg-question'});
        },
        warning: function (msg, fn) {
            showBox({msg: lines(msg), fn: fn, buttons: ['yes', 'no'], cls: 'lego-msg-warning'});
        },
        danger: function (msg, fn) {
            showBox({msg: lines(msg), fn: fn, buttons: ['yes', 'no'], cls: 'lego-msg-error'});
        },
        /** a box without buttons until hide() */
        wait: function (msg) {
            showBox({msg: msg || 'Please wait...', cls: 'lego-msg-wait'});
        },
        hide: hideBox,
        isVisible: function () {
            return !!box;
        }
    };
    LegoTag.MessageBox = LegoTag.Msg;

    /* ---------------- requests ---------------- */
    LegoTag.Ajax = {
        /** Ext.Ajax.request with the CSRF token in the header cfNameHF */
        request: function (options) {
            var headers = {};
            headers[TOKEN] = token();
            return Ext.Ajax.request($.extend({}, options, {headers: $.extend(headers, options.headers)}));
        }
    };

    /* ---------------- grids ---------------- */
    function grid(id) {
        return find(window, id);
    }

    function rows(id) {
        var g = grid(id), table = g && $(g).children('table')[0];
        return table ? $.grep($.makeArray(table.rows), function (tr) { return !$(tr).hasClass('lego-grid-head'); }) : [];
    }

    function selector(tr) {
        return $(tr).children('td').children('input[name$="_select"]')[0];
    }

    /** a row's record: each named cell's value (data-value, its column's value or a script's, else its text) */
    function record(tr) {
        var rec = {};
        $(tr).children('td[name]').each(function () {
            var value = this.getAttribute('data-value');
            rec[this.getAttribute('name')] = null === value ? $.trim($(this).text()) : value;
        });
        return rec;
    }

    /** a new row of grid g from cells [{name, value, title, body, hidden}] */
    function newRow(g, cells) {
        var doc = g.ownerDocument, tr = doc.createElement('tr'), type = g.getAttribute('data-checkbox');
        tr.className = 'x-grid3-row';
        if (type && type !== 'none') {
            $(tr).append($(doc.createElement('td')).append($(doc.createElement('input'))
                .attr({type: type, name: g.id + '_select'})));
        }
        $.each(cells, function (i, cell) {
            var td = $(doc.createElement('td'));
            if (cell.name) {
                td.attr('name', cell.name);
            }
            if (cell.value !== undefined) {
                td.attr('data-value', cell.value);
            }
            if (cell.title) {
                td.attr('title', cell.title);
            }
            if (cell.hidden === true || cell.hidden === 'true') {
                td.attr('hidden', 'hidden');
            }
            td.append($(doc.createElement('span')).html(cell.body !== undefined ? cell.body : (cell.value || '')));
            $(tr).append(td);
        });
        return tr;
    }

    function gridChanged(g) {
        var table = $(g).children('table')[0];
        $(g).next('.lego-grid-nodata').toggle(table.rows.length <= 1);
        $.each(rows(g.id), function (i, tr) {
            var sel = selector(tr);
            if (sel) {
                sel.value = i;
            }
        });
    }

    LegoTag.getGridAllData = function (id) {
        return $.map(rows(id), record);
    };
    LegoTag.getGridSelectedData = function (id) {
        return $.map($.grep(rows(id), function (tr) { return selector(tr) && selector(tr).checked; }), record);
    };
    LegoTag.addGridItem = function (id, cells) {
        var g = grid(id);
        $(g).children('table').append(newRow(g, cells));
        gridChanged(g);
    };
    /** puts a row before the index-th (from 1) */
    LegoTag.insertGridItem = function (id, index, cells) {
        var g = grid(id), at = rows(id)[index - 1];
        if (at) {
            $(at).before(newRow(g, cells));
        } else {
            $(g).children('table').append(newRow(g, cells));
        }
        gridChanged(g);
    };
    /** replaces the index-th row (from 1) */
    LegoTag.updateGridItem = function (id, index, cells) {
        var g = grid(id), at = rows(id)[index - 1];
        if (at) {
            var checked = selector(at) && selector(at).checked;
            var tr = newRow(g, cells);
            $(at).replaceWith(tr);
            if (selector(tr)) {
                selector(tr).checked = checked;
            }
            gridChanged(g);
        }
    };
    /** removes the index-th row (from 0) */
    LegoTag.delGridItemForIndex = function (id, index) {
        $(rows(id)[index]).remove();
        gridChanged(grid(id));
    };
    LegoTag.delGridSelect = function (id) {
        $($.grep(rows(id), function (tr) { return selector(tr) && selector(tr).checked; })).remove();
        gridChanged(grid(id));
    };
    LegoTag.delAllGridItem = function (id) {
        $(rows(id)).remove();
        gridChanged(grid(id));
    };
    /** unselects the index-th row (from 0) */
    LegoTag.cancelGridItemForIndex = function (id, index) {
        var sel = selector(rows(id)[index]);
        if (sel) {
            sel.checked = false;
        }
    };

    /* ---------------- fields ---------------- */
    LegoTag.setDisabled = function (id, disabled) {
        $(inputs(id)).prop('disabled', !!disabled);
    };
    LegoTag.setDisableds = function (ids, disabled) {
        $.each(ids, function (i, id) { LegoTag.setDisabled(id, disabled); });
    };
    LegoTag.setRequired = function (id, required) {
        $(inputs(id)).prop('required', !!required);
    };

    /** a tag's regex: a literal /.../flags or the pattern alone */
    function pattern(text) {
        var literal = /^\/(.*)\/([gimuy]*)$/.exec(text);
        return literal ? new RegExp(literal[1], literal[2]) : new RegExp(text);
    }

    /** a field's first fault: required, pattern (data-regex), number range, validator; '' if none */
    function fault(field) {
        var value = field.value, validator = field.getAttribute('data-validator');
        if (field.disabled || !field.name && !field.id || /^(hidden|button|submit|reset|file)$/.test(field.type)) {
            return '';
        }
        // a page may set a field's isRequired attribute over the tag's required flag
        if (field.hasAttribute('isRequired')) {
            field.required = 'true' == field.getAttribute('isRequired');
        }
        if (field.required && !$.trim(value)) {
            return field.getAttribute('data-blanktext') || 'This field is required.';
        }
        if (value && field.getAttribute('data-regex') && !pattern(field.getAttribute('data-regex')).test(value)) {
            return field.getAttribute('data-regextext') || 'The value is not valid.';
        }
        if (field.validity && !field.validity.valid) {
            return field.getAttribute('data-numerrtext') || field.validationMessage;
        }
        var result = validator ? run(validator, field, [value]) : true;
        return true === result || null == result || '' === result ? '' : (result || 'The value is not valid.');
    }

    function mark(field, message) {
        $(field).toggleClass('lego-invalid', !!message).attr('title', message || null);
        return message;
    }

    LegoTag.getValidResult = function (id) {
        var field = byId(id);
        return field ? mark(field, fault(field)) : '';
    };
    LegoTag.clearInvalid = function (id) {
        $(inputs(id)).removeClass('lego-invalid').removeAttr('title');
    };
    /** checks a form's fields; the first fault (shown when show is set), null when all are right */
    LegoTag.validFormResult = function (form, show, focus, title) {
        var first = '';
        $.each(byId(form).elements, function (i, field) {
            var message = mark(field, fault(field));
            if (message && !first) {
                first = message;
                if (focus) {
                    field.focus();
                }
            }
        });
        if (first && show) {
            LegoTag.Msg.alert(title || '', first);
        }
        return first || null;
    };
    /** the Ext date format of a date field (its placeholder) */
    LegoTag.getDateFormat = function (el) {
        el = byId(el);
        return (el && el.getAttribute('placeholder')) || 'Y-m-d H:i:s';
    };

    /* combo boxes */
    LegoTag.getCombValue = function (id) {
        var el = byId(id);
        return el ? el.value : '';
    };
    LegoTag.getCombDisplay = function (id) {
        var el = byId(id);
        return el && el.selectedIndex >= 0 ? el.options[el.selectedIndex].text : '';
    };
    /** selects value, adding it (shown as display) when the list has no such item */
    LegoTag.setCombValue = function (id, value, display) {
        var el = byId(id);
        if (!$(el).children('option').filter(function () { return this.value == value; }).length) {
            LegoTag.addCombItem(id, value, display === undefined ? value : display);
        }
        el.value = value;
    };
    /** selects the item shown as text, none when no item is */
    LegoTag.setCombDisplay = function (id, text) {
        var el = byId(id);
        el.selectedIndex = $.inArray(text, $.map(el.options, function (o) { return o.text; }));
    };
    LegoTag.setCombDisabled = LegoTag.setDisabled;
    LegoTag.addCombItem = function (id, value, text) {
        $(byId(id)).append($('<option></option>').val(value).text(text));
    };
    LegoTag.delCombItem = function (id, value) {
        $(byId(id)).children('option').filter(function () { return this.value == value; }).remove();
    };

    /* check boxes and radio groups */
    LegoTag.getChecked = function (id) {
        var el = inputs(id)[0];
        return !!(el && el.checked);
    };
    LegoTag.setCheck = function (id, checked) {
        $(inputs(id)[0]).prop('checked', !!checked);
    };
    /** checks (or unchecks) the items of a group whose values the list "a,b" names */
    LegoTag.setCheckOfId = function (id, values, checked) {
        var list = String(values).split(',');
        $.each(inputs(id), function (i, el) {
            if ($.inArray(el.value, list) >= 0) {
                el.checked = !!checked;
            }
        });
    };
    LegoTag.getCheckedValues = function (id) {
        return $.grep(inputs(id), function (el) { return el.checked; });
    };
    LegoTag.getCheckedOfIndex = function (id, index) {
        var el = inputs(id)[index];
        return !!(el && el.checked);
    };
    /** the checked radio of a group (its value is .value) */
    LegoTag.getRdiCheckedValue = function (id) {
        return LegoTag.getCheckedValues(id)[0] || {value: ''};
    };
    /** Enter in a check box or radio button clicks it, as the space bar does */
    LegoTag.keydownCheckboxEvent = LegoTag.keydownRadioEvent = function (el, event) {
        if (13 === event.keyCode) {
            el.click();
            event.preventDefault();
        }
    };

    /* IP fields */
    LegoTag.getIpValue = function (id) {
        return $.trim(LegoTag.getCombValue(id));
    };
    LegoTag.checkIpv4 = function (ip) {
        return /^((25[0-5]|2[0-4]\d|1\d\d|[1-9]?\d)\.){3}(25[0-5]|2[0-4]\d|1\d\d|[1-9]?\d)$/.test(ip);
    };
    LegoTag.checkIpv6 = function (ip) {
        if (!/^[0-9a-fA-F:.]+$/.test(ip) || ip.indexOf(':') < 0) {
            return false;
        }
        try {
            return !!new URL('http://[' + ip + ']/');
        } catch (e) {
            return false;
        }
    };

    /* tab panels */
    LegoTag.activeTabIndx = function (id, index) {
        var panel = byId(id);
        $(panel).children('.lego-tab-strip').children('li').each(function (i) {
            $(this).toggleClass('lego-tab-active', i == index);
        });
        $(panel).children('.lego-tab-body').each(function (i) {
            $(this).prop('hidden', i != index);
        });
        run(panel.getAttribute('data-onactivetab'), panel, [index]);
    };

    /* ---------------- windows and frames ---------------- */
    /** the windows that frameWindow opened, kept in the top window */
    function windows() {
        return top.legoWindows || (top.legoWindows = {});
    }

    /**
     * Opens url (with the token) in a window of the top page: features "title=T, height=H,
     * width=W"; onClose runs when it closes.
     */
    LegoTag.frameWindow = function (url, id, features, modal, onClose) {
        if (window !== top && top.LegoTag) {
            // made by the top page, so the window still closes once the page that opened it is reloaded
            return top.LegoTag.frameWindow(url, id, features, modal, onClose);
        }
        var opts = {}, doc = top.document;
        $.each(String(features || '').split(','), function (i, pair) {
            var at = pair.indexOf('=');
            if (at > 0) {
                opts[$.trim(pair.substring(0, at))] = $.trim(pair.substring(at + 1));
            }
        });
        if (windows()[id]) {
            windows()[id].close();
        }
        var mask = $(doc.createElement('div')).addClass('lego-window-mask');
        var box = $(doc.createElement('div')).addClass('lego-window').attr('id', 'lego-window-' + id)
            .css({width: (parseInt(opts.width, 10) || 600) + 'px', height: (parseInt(opts.height, 10) || 400) + 'px'});
        var title = $(doc.createElement('div')).addClass('lego-window-title').text(opts.title || '');
        var close = $(doc.createElement('button')).attr('type', 'button').addClass('lego-window-close').text('\u00d7');
        var frame = $(doc.createElement('iframe')).attr({name: id, frameborder: 0});
        var win = {
            id: id,
            iframe: frame[0],
            close: function () {
                mask.remove();
                box.remove();
                delete windows()[id];
                if (!win.failed) {
                    Ext.callback(onClose, win);
                }
            },
            /** the page in the window failed (exception page): closing it runs no onClose */
            invokeFailure: function () {
                win.failed = true;
            }
        };
        close.click(win.close);
        box.append(title.append(close), frame);
        $(doc.body).append(mask, box);
        windows()[id] = win;
        frame.attr('src', withToken(url));
        return win;
    };

    /**
     * the window (of frameWindow) that holds the page w (this page by default); a page drawn as a
     * window of its own (lego:window) that stands in a frame gets one whose close leaves the page;
     * null if none
     */
    LegoTag.getSelfWindow = function (w) {
        var found = null;
        var page = w || window;
        for (w = page; !found && w !== top; w = w.parent) {
            $.each(windows(), function (id, win) {
                if (win.iframe.contentWindow === w) {
                    found = win;
                }
            });
        }
        if (!found && $(page.document).find('.x-popup-window').length) {
            found = {close: $.noop, invokeFailure: $.noop};
        }
        return found;
    };
    LegoTag.getWindowForExtId = function (id) {
        var win = windows()[id];
        return win ? win.iframe.contentWindow : null;
    };
    LegoTag.getDocumentForExtId = function (id) {
        var w = LegoTag.getWindowForExtId(id);
        return w ? w.document : null;
    };

    function frameNamed(w, name) {
        var found = null;
        try {
            found = w.frames[name] || null;
        } catch (e) {
            return null;
        }
        for (var i = 0; !found && i < w.frames.length; i++) {
            found = frameNamed(w.frames[i], name);
        }
        return found;
    }

    /** the frame named name, under w (the top window by default) */
    LegoTag.getWindow = function (name, w) {
        return frameNamed(w || top, name);
    };
    LegoTag.getDocument = function (name, w) {
        var f = LegoTag.getWindow(name, w);
        return f ? f.document : null;
    };

    /* ---------------- what the templates leave to the script ---------------- */
    $(document).on('change', '.lego-grid input[name$="_select"]', function () {
        var g = $(this).closest('.lego-grid')[0];
        run(g.getAttribute('data-onselect'), g, [LegoTag.getGridSelectedData(g.id)]);
    }).on('change', 'select[data-oncmbselect]', function () {
        run(this.getAttribute('data-oncmbselect'), this, [this]);
    }).on('keydown', 'form[data-onenter] input', function (event) {
        if (13 === event.keyCode) {
            event.preventDefault();
            run($(this).closest('form').attr('data-onenter'), this.form);
        }
    }).on('click', '.x-tool-refresh[data-url]', function () {
        window.location.href = withToken(WEB_ROOT_ABS_PATH + this.getAttribute('data-url'));
    });

    $(function () {
        // every form sends the token
        $('form').each(function () {
            if (!this.elements[TOKEN] && token()) {
                $('<input type="hidden"/>').attr({name: TOKEN, value: token()}).appendTo(this);
            }
        });
    });
    $(window).on('load', function () {
        if (typeof LegoTag.onLoad === 'function') {
            LegoTag.onLoad();
        }
    });
})(window, jQuery);
